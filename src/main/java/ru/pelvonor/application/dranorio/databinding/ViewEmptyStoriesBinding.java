/*
 * Wraps the view_empty_stories layout, a ConstraintLayout root holding an ImageView, a
 * MaterialButton and four TextViews, and exposes each child as a final field. Either inflate
 * overload builds the layout and passes its root to bind. bind resolves every child by resource ID
 * and constructs the binding only once all six are found.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelvonor.application.dranorio.R;

public final class ViewEmptyStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final MaterialButton btnEvents;

  @NonNull
  public final TextView descriptionStateTvs;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleStateTv;

  @NonNull
  public final TextView titleTv;

  private ViewEmptyStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull MaterialButton btnEvents,
      @NonNull TextView descriptionStateTvs, @NonNull TextView descriptionTv,
      @NonNull TextView titleStateTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.btnEvents = btnEvents;
    this.descriptionStateTvs = descriptionStateTvs;
    this.descriptionTv = descriptionTv;
    this.titleStateTv = titleStateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated layout itself. The
    // optional addView afterwards does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching, and a miss breaks out of this labelled
    // block, so the code after it sees the ID of the view that was not found. For example, if
    // backgroundIv and btnEvents exist but description_state_tvs does not, the exception names
    // description_state_tvs and the last three lookups never run.
    missingId: {
      id = R.id.backgroundIv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.btnEvents;
      MaterialButton btnEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnEvents == null) {
        break missingId;
      }

      id = R.id.description_state_tvs;
      TextView descriptionStateTvs = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStateTvs == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.titleStateTv;
      TextView titleStateTv = ViewBindings.findChildViewById(rootView, id);
      if (titleStateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ViewEmptyStoriesBinding((ConstraintLayout) rootView, backgroundIv, btnEvents,
          descriptionStateTvs, descriptionTv, titleStateTv, titleTv);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
