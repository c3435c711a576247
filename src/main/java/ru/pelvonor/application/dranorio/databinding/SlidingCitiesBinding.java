/*
 * Binds the sliding_cities layout, whose root is a LinearLayout, and exposes only that root; the
 * layout has no named children, so bind performs no lookups. Inflation follows the pattern of the
 * other bindings: inflate detached, add to the parent if asked, then bind.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelvonor.application.dranorio.R;

public final class SlidingCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SlidingCitiesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sliding_cities, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingCitiesBinding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException.
    return new SlidingCitiesBinding((LinearLayout) rootView);
  }
}
