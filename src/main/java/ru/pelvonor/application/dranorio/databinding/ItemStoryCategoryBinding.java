/*
 * Binds the item_story_category layout, a ConstraintLayout root holding two ImageViews, two
 * TextViews and a LinearLayout. inflate creates the view tree and passes its root to bind. bind
 * resolves ivMultiple, ivPreview, tvDate, tvTitle and vIndicator in that order. The first missing
 * view ends binding with a NullPointerException naming it, so a binding is only ever built with
 * all five views present.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class ItemStoryCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up as a LinearLayout, so a view of another type under v_indicator causes a
   * ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout vIndicator;

  /**
   * Private, reached only from bind once every lookup has succeeded.
   */
  private ItemStoryCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMultiple, @NonNull ImageView ivPreview, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull LinearLayout vIndicator) {
    this.rootView = rootView;
    this.ivMultiple = ivMultiple;
    this.ivPreview = ivPreview;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // expects; the parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_story_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id still holds the id that was just searched. If only v_indicator is missing,
    // the other four are found and the message names v_indicator.
    missingId: {
      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      LinearLayout vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemStoryCategoryBinding((ConstraintLayout) rootView, ivMultiple, ivPreview,
          tvDate, tvTitle, vIndicator);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
