/*
 * Gives typed access to the item_record layout, a LinearLayout root with an ImageView and a
 * TextView. inflate creates the tree, and bind resolves recordImageView and then
 * startDateTextView. A missing view stops binding with a NullPointerException that names it, so a
 * returned binding always has both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recordImageView;

  @NonNull
  public final TextView startDateTextView;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView recordImageView,
      @NonNull TextView startDateTextView) {
    this.rootView = rootView;
    this.recordImageView = recordImageView;
    this.startDateTextView = startDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent. The parent, if any, only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If record_image_view is absent, the block exits at once and start_date_text_view is never
    // searched for.
    missingId: {
      id = R.id.record_image_view;
      ImageView recordImageView = ViewBindings.findChildViewById(rootView, id);
      if (recordImageView == null) {
        break missingId;
      }

      id = R.id.start_date_text_view;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemRecordBinding((LinearLayout) rootView, recordImageView, startDateTextView);
    }
    // Only reached by a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
