/*
 * Binds the video_player_control layout, which has a RelativeLayout root, to eleven typed
 * children. These are play, pause, rewind and fast-forward buttons, position and duration labels,
 * a DefaultTimeBar from the ExoPlayer UI library, a fullscreen image and three container layouts.
 * bind, reached directly or through an inflate overload, resolves them in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find. The exo_ views are looked up here
 * only as ordinary children; no player is connected to them in this binding.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import ru.pelvonor.application.dranorio.R;

public final class VideoPlayerControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as DefaultTimeBar, so a layout that puts a different view under exo_progress fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  /**
   * An ImageView, unlike the four transport controls, which are ImageButtons.
   */
  @NonNull
  public final ImageView fullscreenBtn;

  @NonNull
  public final LinearLayout progressPanel;

  @NonNull
  public final LinearLayout topControllers;

  /**
   * A RelativeLayout nested under the root, separate from topControllers, which is a LinearLayout;
   * both are required by bind.
   */
  @NonNull
  public final RelativeLayout topControllersLayout;

  /**
   * Only bind calls this, once all eleven lookups have returned non-null views.
   */
  private VideoPlayerControlBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull ImageView fullscreenBtn,
      @NonNull LinearLayout progressPanel, @NonNull LinearLayout topControllers,
      @NonNull RelativeLayout topControllersLayout) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.fullscreenBtn = fullscreenBtn;
    this.progressPanel = progressPanel;
    this.topControllers = topControllers;
    this.topControllersLayout = topControllersLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's RelativeLayout root; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.video_player_control, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerControlBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null from any lookup breaks out past the return, leaving the failed ID in
    // id for the error below.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The lookup is generic, so the DefaultTimeBar type is checked by a cast on assignment, not
      // by the null test.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.fullscreen_btn;
      ImageView fullscreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBtn == null) {
        break missingId;
      }

      id = R.id.progress_panel;
      LinearLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.top_controllers;
      LinearLayout topControllers = ViewBindings.findChildViewById(rootView, id);
      if (topControllers == null) {
        break missingId;
      }

      id = R.id.top_controllers_layout;
      RelativeLayout topControllersLayout = ViewBindings.findChildViewById(rootView, id);
      if (topControllersLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child was
      // found.
      return new VideoPlayerControlBinding((RelativeLayout) rootView, exoDuration, exoFfwd,
          exoPause, exoPlay, exoPosition, exoProgress, exoRew, fullscreenBtn, progressPanel,
          topControllers, topControllersLayout);
    }
    // getResourceName turns the missing ID into package:id/name form, so the message names the
    // absent control.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
