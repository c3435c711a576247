/*
 * Looks up ten child views of the fragment_success_uploaded layout and holds them in public final
 * fields, with the layout's ConstraintLayout root kept privately and returned by getRoot. Both
 * inflate overloads funnel into bind, and bind is the only caller of the private constructor. A
 * binding therefore exists only after every required view has been found. If any required view is
 * missing, bind throws a NullPointerException naming that view's resource, and no partly filled
 * binding is produced.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

/**
 * Every field is assigned once in the constructor and never changes afterwards, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class FragmentSuccessUploadedBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgCircles;

  @NonNull
  public final FrameLayout bgFigure1;

  @NonNull
  public final FrameLayout bottomBackground;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FrameLayout flRobotCenter;

  @NonNull
  public final FrameLayout flRomb1;

  @NonNull
  public final FrameLayout flRomb2;

  /**
   * The Guideline is looked up and required like the visible views, so a layout without
   * gl_half_screen fails bind as well.
   */
  @NonNull
  public final Guideline glHalfScreen;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so the static bind method, with its checks, is the only way to
   * build an instance.
   */
  private FragmentSuccessUploadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgCircles, @NonNull FrameLayout bgFigure1,
      @NonNull FrameLayout bottomBackground, @NonNull Button continueButton,
      @NonNull FrameLayout flRobotCenter, @NonNull FrameLayout flRomb1,
      @NonNull FrameLayout flRomb2, @NonNull Guideline glHalfScreen,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgCircles = bgCircles;
    this.bgFigure1 = bgFigure1;
    this.bottomBackground = bottomBackground;
    this.continueButton = continueButton;
    this.flRobotCenter = flRobotCenter;
    this.flRomb1 = flRomb1;
    this.flRomb2 = flRomb2;
    this.glHalfScreen = glHalfScreen;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessUploadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutParams come from it, but attachment is left false.
    // LayoutInflater would otherwise return the parent instead of the layout's own root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_success_uploaded, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessUploadedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource id in id, and a null result breaks out of this
    // labelled block. The code after the block can then report exactly which view was missing.
    // Only the first missing view, in the order checked, is reported.
    missingId: {
      id = R.id.bgCircles;
      FrameLayout bgCircles = ViewBindings.findChildViewById(rootView, id);
      if (bgCircles == null) {
        break missingId;
      }

      id = R.id.bgFigure1;
      FrameLayout bgFigure1 = ViewBindings.findChildViewById(rootView, id);
      if (bgFigure1 == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      FrameLayout bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.flRobotCenter;
      FrameLayout flRobotCenter = ViewBindings.findChildViewById(rootView, id);
      if (flRobotCenter == null) {
        break missingId;
      }

      id = R.id.flRomb1;
      FrameLayout flRomb1 = ViewBindings.findChildViewById(rootView, id);
      if (flRomb1 == null) {
        break missingId;
      }

      id = R.id.flRomb2;
      FrameLayout flRomb2 = ViewBindings.findChildViewById(rootView, id);
      if (flRomb2 == null) {
        break missingId;
      }

      id = R.id.gl_half_screen;
      Guideline glHalfScreen = ViewBindings.findChildViewById(rootView, id);
      if (glHalfScreen == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a ConstraintLayout. Any other root
      // type fails here with a ClassCastException.
      return new FragmentSuccessUploadedBinding((ConstraintLayout) rootView, bgCircles, bgFigure1,
          bottomBackground, continueButton, flRobotCenter, flRomb1, flRomb2, glHalfScreen,
          tvDescription, tvTitle);
    }
    // For example, if bottom_background is absent, id still holds R.id.bottom_background.
    // getResourceName then turns it into a "package:id/bottom_background" style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
