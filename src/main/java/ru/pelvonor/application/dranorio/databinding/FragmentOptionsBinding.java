/*
 * Binds the fragment_options layout, whose FrameLayout root holds a button, a ProgressBar, two
 * RecyclerViews and a TextView, into final fields. The inflate methods build the tree and pass its
 * root to bind. bind checks the five children in declaration order and builds the object only when
 * all are found. On the first missing child it throws NullPointerException naming that ID, so no
 * instance with a null field can exist.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class FragmentOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final RecyclerView rvSubscribers;

  @NonNull
  public final TextView tvNoSubscribers;

  /**
   * Private, and reached only from bind after all five lookups succeed.
   */
  private FragmentOptionsBinding(@NonNull FrameLayout rootView, @NonNull Button btnAdd,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvLocations,
      @NonNull RecyclerView rvSubscribers, @NonNull TextView tvNoSubscribers) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.pbLoading = pbLoading;
    this.rvLocations = rvLocations;
    this.rvSubscribers = rvSubscribers;
    this.tvNoSubscribers = tvNoSubscribers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than passed to the inflater, so root
    // is always the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the failing ID; if
      // rv_subscribers is missing, btn_add through rv_locations were found and the message names
      // rv_subscribers.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_locations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      id = R.id.rv_subscribers;
      RecyclerView rvSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribers == null) {
        break missingId;
      }

      id = R.id.tv_no_subscribers;
      TextView tvNoSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscribers == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root handed to bind is a FrameLayout.
      return new FragmentOptionsBinding((FrameLayout) rootView, btnAdd, pbLoading, rvLocations,
          rvSubscribers, tvNoSubscribers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
