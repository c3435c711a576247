/*
 * Binds the fragment_payment layout, which has a FrameLayout root, into final fields: a button, a
 * LinearLayout, a SwitchCompat, two TextViews and a nested ProgressBarBinding for the child with
 * ID progress. Both inflate paths end in bind. bind finds each child by ID, wraps the progress
 * view in its own binding, and only then calls the private constructor. Any missing child stops
 * the lookups and throws NullPointerException naming that ID.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnReplenish;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * Holds the nested binding that bind creates from the progress child, not that View itself.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final SwitchCompat scAuto;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPrice;

  private FragmentPaymentBinding(@NonNull FrameLayout rootView, @NonNull Button btnReplenish,
      @NonNull LinearLayout llBalance, @NonNull ProgressBarBinding progress,
      @NonNull SwitchCompat scAuto, @NonNull TextView tvBalance, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnReplenish = btnReplenish;
    this.llBalance = llBalance;
    this.progress = progress;
    this.scAuto = scAuto;
    this.tvBalance = tvBalance;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root; when attachToParent is
    // true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_replenish;
      Button btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      // The progress child is null-checked before ProgressBarBinding.bind receives it, and the
      // online video layout binds its progress child the same way.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding bindingProgress = ProgressBarBinding.bind(progress);

      id = R.id.sc_auto;
      SwitchCompat scAuto = ViewBindings.findChildViewById(rootView, id);
      if (scAuto == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout, even after every
      // child lookup succeeded.
      return new FragmentPaymentBinding((FrameLayout) rootView, btnReplenish, llBalance,
          bindingProgress, scAuto, tvBalance, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name, for example ending in
    // :id/sc_auto when the switch is the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
