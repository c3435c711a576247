/*
 * Holds typed references to the views of the item_month_income layout, a RelativeLayout with three
 * FrameLayouts and four TextViews. Callers get an instance from inflate, which builds the layout
 * and hands the new root to bind, or from bind directly on a view tree they already have. bind
 * resolves every child id before constructing anything, so a returned binding never holds a null
 * view field. The first absent id aborts binding with a NullPointerException that names that id.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class ItemMonthIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMonth;

  @NonNull
  public final FrameLayout flParents;

  @NonNull
  public final FrameLayout flSubscribers;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthReward;

  @NonNull
  public final TextView tvParentsReward;

  @NonNull
  public final TextView tvSubscribersReward;

  /**
   * Private, so bind is the single path that creates instances, and it does so only after checking
   * all seven child views.
   */
  private ItemMonthIncomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMonth,
      @NonNull FrameLayout flParents, @NonNull FrameLayout flSubscribers,
      @NonNull TextView tvMonth, @NonNull TextView tvMonthReward,
      @NonNull TextView tvParentsReward, @NonNull TextView tvSubscribersReward) {
    this.rootView = rootView;
    this.flMonth = flMonth;
    this.flParents = flParents;
    this.flSubscribers = flSubscribers;
    this.tvMonth = tvMonth;
    this.tvMonthReward = tvMonthReward;
    this.tvParentsReward = tvParentsReward;
    this.tvSubscribersReward = tvSubscribersReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still derive layout
    // parameters from it without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.item_month_income, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so after a break id names the view that
    // was missing. For example, if fl_month is found but fl_parents is not, the block exits with
    // id equal to R.id.fl_parents and the later lookups are skipped.
    missingId: {
      id = R.id.fl_month;
      FrameLayout flMonth = ViewBindings.findChildViewById(rootView, id);
      if (flMonth == null) {
        break missingId;
      }

      id = R.id.fl_parents;
      FrameLayout flParents = ViewBindings.findChildViewById(rootView, id);
      if (flParents == null) {
        break missingId;
      }

      id = R.id.fl_subscribers;
      FrameLayout flSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (flSubscribers == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_reward;
      TextView tvMonthReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthReward == null) {
        break missingId;
      }

      id = R.id.tv_parents_reward;
      TextView tvParentsReward = ViewBindings.findChildViewById(rootView, id);
      if (tvParentsReward == null) {
        break missingId;
      }

      id = R.id.tv_subscribers_reward;
      TextView tvSubscribersReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribersReward == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new ItemMonthIncomeBinding((RelativeLayout) rootView, flMonth, flParents,
          flSubscribers, tvMonth, tvMonthReward, tvParentsReward, tvSubscribersReward);
    }
    // Reached only through a break; turns the numeric id into its full resource name so the
    // exception message names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
