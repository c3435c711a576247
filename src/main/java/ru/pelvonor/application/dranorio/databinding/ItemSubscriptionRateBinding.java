/*
 * Binds the item_subscription_rate layout: a ConstraintLayout root with a SwitchCompat and two
 * TextViews. inflate creates the tree and calls bind, which looks up scCheck, tvPrice and
 * tvSubscriptionRateDesc in that order. The private constructor runs only after all three are
 * found. Otherwise bind throws a NullPointerException whose message holds the missing view's
 * resource name.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class ItemSubscriptionRateBinding implements ViewBinding {
  /**
   * Root view of the layout, the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat scCheck;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscriptionRateDesc;

  /**
   * Private, so every instance comes from bind with three non-null views.
   */
  private ItemSubscriptionRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat scCheck, @NonNull TextView tvPrice,
      @NonNull TextView tvSubscriptionRateDesc) {
    this.rootView = rootView;
    this.scCheck = scCheck;
    this.tvPrice = tvPrice;
    this.tvSubscriptionRateDesc = tvSubscriptionRateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the method gets the layout root back; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_subscription_rate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, with sc_check and tv_price present but tv_subscription_rate_desc absent, the
    // block exits with id equal to R.id.tv_subscription_rate_desc.
    missingId: {
      id = R.id.sc_check;
      SwitchCompat scCheck = ViewBindings.findChildViewById(rootView, id);
      if (scCheck == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscription_rate_desc;
      TextView tvSubscriptionRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionRateDesc == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemSubscriptionRateBinding((ConstraintLayout) rootView, scCheck, tvPrice,
          tvSubscriptionRateDesc);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
