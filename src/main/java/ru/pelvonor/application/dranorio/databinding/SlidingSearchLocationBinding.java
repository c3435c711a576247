/*
 * Binds the sliding_search_location layout, rooted in a FrameLayout, to seven typed children.
 * These are two text labels, a close button, a drag layout, a RecyclerView, a SearchView and a
 * nested progress binding. bind, called directly or through an inflate overload, resolves the IDs
 * in a fixed order and stops at the first missing one with a NullPointerException naming it. The
 * progress child is wrapped in a ProgressBarBinding, so the ProgressBar is reached through
 * progress.getRoot().
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class SlidingSearchLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView askLocationTextView;

  @NonNull
  public final ImageButton closeSlidingLayout;

  @NonNull
  public final TextView dictionaryLabel;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  /**
   * Nested binding wrapping the ProgressBar found under the progress ID.
   */
  @NonNull
  public final ProgressBarBinding progress;

  /**
   * Typed as the AppCompat SearchView, so the query is read and set through SearchView methods
   * rather than EditText ones.
   */
  @NonNull
  public final SearchView searchEditText;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so every field is non-null.
   */
  private SlidingSearchLocationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView askLocationTextView, @NonNull ImageButton closeSlidingLayout,
      @NonNull TextView dictionaryLabel, @NonNull LinearLayout dragView,
      @NonNull RecyclerView locationsRecyclerView, @NonNull ProgressBarBinding progress,
      @NonNull SearchView searchEditText) {
    this.rootView = rootView;
    this.askLocationTextView = askLocationTextView;
    this.closeSlidingLayout = closeSlidingLayout;
    this.dictionaryLabel = dictionaryLabel;
    this.dragView = dragView;
    this.locationsRecyclerView = locationsRecyclerView;
    this.progress = progress;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params, and the view is
    // added to it below only on request.
    View root = inflater.inflate(R.layout.sliding_search_location, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingSearchLocationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the error code below, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.ask_location_text_view;
      TextView askLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (askLocationTextView == null) {
        break missingId;
      }

      id = R.id.close_sliding_layout;
      ImageButton closeSlidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeSlidingLayout == null) {
        break missingId;
      }

      id = R.id.dictionary_label;
      TextView dictionaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryLabel == null) {
        break missingId;
      }

      id = R.id.dragView;
      // The lookup is generic, so a view of another type under this ID fails the assignment with
      // ClassCastException instead of returning null.
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.locations_recycler_view;
      RecyclerView locationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      // Kept as a View and passed to ProgressBarBinding.bind, which casts it to ProgressBar.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.search_edit_text;
      SearchView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SlidingSearchLocationBinding((FrameLayout) rootView, askLocationTextView,
          closeSlidingLayout, dictionaryLabel, dragView, locationsRecyclerView, binding_progress,
          searchEditText);
    }
    // Converts the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
