/*
 * Holds typed references to the views of the item_tape_event layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each required child by id and builds the instance through the private constructor.
 * bind can also be called directly on a view inflated elsewhere. Every field is final and set
 * once, and a missing child makes bind throw instead of returning a partly filled object.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class ItemTapeEventBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns, and rlItem refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivEventPreview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout llLinesWithPoint;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDescription;

  private ItemTapeEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivEventPreview, @NonNull LinearLayout llContent,
      @NonNull FrameLayout llLinesWithPoint, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivEventPreview = ivEventPreview;
    this.llContent = llContent;
    this.llLinesWithPoint = llLinesWithPoint;
    this.rlItem = rlItem;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTapeEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and false skips the
    // attach step, which would need a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTapeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent. The parent only supplies layout params here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_tape_event, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTapeEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // For example, if iv_circle is found but iv_event_preview is not, id still holds
    // R.id.iv_event_preview at the break, so the exception names that view. Only the first missing
    // view is ever reported.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_event_preview;
      ImageView ivEventPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPreview == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_lines_with_point;
      FrameLayout llLinesWithPoint = ViewBindings.findChildViewById(rootView, id);
      if (llLinesWithPoint == null) {
        break missingId;
      }

      // The root is not looked up. It is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemTapeEventBinding((RelativeLayout) rootView, ivCircle, ivEventPreview,
          llContent, llLinesWithPoint, rlItem, tvDate, tvDay, tvDescription);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
