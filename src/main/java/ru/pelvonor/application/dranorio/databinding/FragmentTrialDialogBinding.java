/*
 * Binds the fragment_trial_dialog layout, whose FrameLayout root holds two Buttons, a TextView and
 * a view with id progress. The progress view is not stored directly: it is handed to
 * ProgressBarBinding.bind, and the resulting nested binding becomes a field. inflate leads into
 * bind, which throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class FragmentTrialDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  /**
   * This field holds another binding rather than a view. Its own fields are reached through it,
   * for example progress.getRoot().
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final TextView tvTrial;

  private FragmentTrialDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button continueButton,
      @NonNull ProgressBarBinding progress, @NonNull TextView tvTrial) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.progress = progress;
    this.tvTrial = tvTrial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.progress;
      // The progress view is fetched as a plain View, because its type is settled by
      // ProgressBarBinding, not by this class.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Nesting happens only after the null check, so ProgressBarBinding.bind is never given a
      // null view. Any failure inside it is not caught by this labelled block.
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.tv_trial;
      TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw progress view. The root must be a
      // FrameLayout for the cast to hold.
      return new FragmentTrialDialogBinding((FrameLayout) rootView, cancelButton, continueButton,
          binding_progress, tvTrial);
    }
    // Resources.getResourceName turns the failing id into a full resource name, such as one ending
    // in id/tv_trial, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
