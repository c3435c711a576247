/*
 * Binds the fragment_trial layout, which has a RelativeLayout root and six required children: a
 * MaterialButton, a FloatingActionButton, a LinearLayout, a ProgressBar, a Toolbar and a TextView.
 * inflate builds the view tree and hands it to bind. bind finds each child by id, in a fixed
 * order, and passes them all to the private constructor. A missing child stops the process with a
 * NullPointerException naming that child's id, so callers never receive a binding with null
 * fields.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.pelvonor.application.dranorio.R;

public final class FragmentTrialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final FloatingActionButton fabSupport;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDays;

  /**
   * The constructor is reached only from bind, after every argument has been checked for null.
   */
  private FragmentTrialBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnActivate, @NonNull FloatingActionButton fabSupport,
      @NonNull LinearLayout llContent, @NonNull ProgressBar pbLoading, @NonNull Toolbar toolbar,
      @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.fabSupport = fabSupport;
    this.llContent = llContent;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the view is not attached during inflation. Inflating
    // this way returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed sequence, and each one overwrites id first. When a lookup fails,
    // id names the view that failed, and the later lookups are skipped.
    missingId: {
      id = R.id.btnActivate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.fabSupport;
      FloatingActionButton fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The root itself is not looked
      // up by id.
      return new FragmentTrialBinding((RelativeLayout) rootView, btnActivate, fabSupport, llContent,
          pbLoading, toolbar, tvDays);
    }
    // This point is reached only through a break, so id always holds the resource id of the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
