/*
 * Binds the fragment_online_video_new layout, whose LinearLayout root holds a single required
 * ViewPager with ID vp_cameras. Both inflate methods end in bind. bind returns an instance only
 * when that child exists and otherwise throws NullPointerException naming the ID.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelvonor.application.dranorio.R;

public final class FragmentOnlineVideoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx ViewPager, not the looping pager that the other online video layout
   * binds.
   */
  @NonNull
  public final ViewPager vpCameras;

  private FragmentOnlineVideoNewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpCameras) {
    this.rootView = rootView;
    this.vpCameras = vpCameras;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own LinearLayout, and the root
    // is added afterwards; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_online_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineVideoNewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.vp_cameras;
      ViewPager vpCameras = ViewBindings.findChildViewById(rootView, id);
      if (vpCameras == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentOnlineVideoNewBinding((LinearLayout) rootView, vpCameras);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
