/*
 * Binds the item_subscriber layout: a ConstraintLayout root with a SwitchCompat and three
 * TextViews. inflate builds the tree and hands its root to bind. bind finds scCheck,
 * tvDescription, tvPrice and tvSubscriptionType in that order and calls the private constructor
 * only once all four exist. Any missing view aborts binding with a NullPointerException that gives
 * its resource name.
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

public final class ItemSubscriberBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and passed to containers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SwitchCompat, so a view of another type under sc_check fails the typed lookup in
   * bind.
   */
  @NonNull
  public final SwitchCompat scCheck;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscriptionType;

  private ItemSubscriberBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat scCheck, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvSubscriptionType) {
    this.rootView = rootView;
    this.scCheck = scCheck;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvSubscriptionType = tvSubscriptionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.item_subscriber, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first absence. If tv_description is missing, id
    // is R.id.tv_description, and tv_price and tv_subscription_type are not searched for.
    missingId: {
      id = R.id.sc_check;
      SwitchCompat scCheck = ViewBindings.findChildViewById(rootView, id);
      if (scCheck == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscription_type;
      TextView tvSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSubscriberBinding((ConstraintLayout) rootView, scCheck, tvDescription, tvPrice,
          tvSubscriptionType);
    }
    // The resource name replaces the bare number in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
