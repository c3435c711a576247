/*
 * Binds the views of the new_fragment_registration_1_54 layout, whose root must be a
 * ConstraintLayout, to typed fields. Either inflate overload produces the root and passes it to
 * bind. bind resolves eleven required children in a fixed order and throws at the first ID it
 * cannot find, naming that ID. The progress_bar child is wrapped in a ProgressBarBinding, so
 * callers reach the ProgressBar itself through progressBar.getRoot().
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

public final class NewFragmentRegistration154Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgFigures;

  @NonNull
  public final FrameLayout bottomBackground;

  @NonNull
  public final FrameLayout box;

  @NonNull
  public final TextView description;

  /**
   * A Guideline is a non-drawing ConstraintLayout helper, yet it is still required: a layout
   * without it makes bind throw.
   */
  @NonNull
  public final Guideline glHalfScreen;

  /**
   * Nested binding rather than a raw view; the lookup finds the included ProgressBar, and
   * ProgressBarBinding.bind wraps it.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final TextView promocode;

  @NonNull
  public final FrameLayout robot;

  @NonNull
  public final Button sendPromo;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once every lookup has succeeded, so no field is ever null.
   */
  private NewFragmentRegistration154Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgFigures, @NonNull FrameLayout bottomBackground,
      @NonNull FrameLayout box, @NonNull TextView description, @NonNull Guideline glHalfScreen,
      @NonNull ProgressBarBinding progressBar, @NonNull TextView promocode,
      @NonNull FrameLayout robot, @NonNull Button sendPromo, @NonNull Button share,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgFigures = bgFigures;
    this.bottomBackground = bottomBackground;
    this.box = box;
    this.description = description;
    this.glHalfScreen = glHalfScreen;
    this.progressBar = progressBar;
    this.promocode = promocode;
    this.robot = robot;
    this.sendPromo = sendPromo;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentRegistration154Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentRegistration154Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand below rather than by the inflater, so the returned view is the
    // layout's own root in both cases.
    View root = inflater.inflate(R.layout.new_fragment_registration_1_54, parent, false);
    // parent must be non-null here; a null parent combined with true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentRegistration154Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break from any lookup jumps past the return to the error code, with the
    // failed ID left in id.
    missingId: {
      id = R.id.bg_figures;
      FrameLayout bgFigures = ViewBindings.findChildViewById(rootView, id);
      if (bgFigures == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      FrameLayout bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.box;
      FrameLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gl_half_screen;
      Guideline glHalfScreen = ViewBindings.findChildViewById(rootView, id);
      if (glHalfScreen == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Kept as a View and handed to ProgressBarBinding.bind, which performs the ProgressBar cast.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.promocode;
      TextView promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.robot;
      FrameLayout robot = ViewBindings.findChildViewById(rootView, id);
      if (robot == null) {
        break missingId;
      }

      id = R.id.send_promo;
      Button sendPromo = ViewBindings.findChildViewById(rootView, id);
      if (sendPromo == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all eleven
      // children were found.
      return new NewFragmentRegistration154Binding((ConstraintLayout) rootView, bgFigures,
          bottomBackground, box, description, glHalfScreen, binding_progressBar, promocode, robot,
          sendPromo, share, title);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName gives it in
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
