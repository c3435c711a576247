/*
 * Binds the views of the new_fragment_registration_1_47 layout to typed fields. The layout is a
 * ConstraintLayout with two password edit texts, each with a TextInputLayout, an OK button, a
 * progress bar, a title and an info row made of a LinearLayout, an image view and a text view. The
 * inflate overloads inflate the layout and hand its root to bind. bind finds the ten children by
 * ID, throws on the first one missing, and only then calls the private constructor, so every field
 * of an instance is non-null.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.pelvonor.application.dranorio.R;

public final class NewFragmentRegistration147Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * Held separately from repeatNewPassword; nothing in this class compares the two values, so any
   * such check belongs to the code reading these fields.
   */
  @NonNull
  public final AppCompatEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordContainer;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatEditText repeatNewPassword;

  @NonNull
  public final TextInputLayout repeatNewPasswordContainer;

  @NonNull
  public final TextView title;

  /**
   * Typed as AppCompatTextView, while title uses TextView, so the lookup for tvInfo expects that
   * more specific type.
   */
  @NonNull
  public final AppCompatTextView tvInfo;

  /**
   * Private, so instances come only from bind, once all ten children have been found.
   */
  private NewFragmentRegistration147Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoContainer, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatEditText newPassword, @NonNull TextInputLayout newPasswordContainer,
      @NonNull MaterialButton okButton, @NonNull ProgressBar progress,
      @NonNull AppCompatEditText repeatNewPassword,
      @NonNull TextInputLayout repeatNewPasswordContainer, @NonNull TextView title,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.ivInfo = ivInfo;
    this.newPassword = newPassword;
    this.newPasswordContainer = newPasswordContainer;
    this.okButton = okButton;
    this.progress = progress;
    this.repeatNewPassword = repeatNewPassword;
    this.repeatNewPasswordContainer = repeatNewPasswordContainer;
    this.title = title;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NewFragmentRegistration147Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentRegistration147Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only lends layout params, and the addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.new_fragment_registration_1_47, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentRegistration147Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow this order, and id is reassigned before each one, so it identifies the
      // first absent child when the block is left by break.
      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.new_password;
      AppCompatEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_container;
      TextInputLayout newPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordContainer == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.repeat_new_password;
      AppCompatEditText repeatNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPassword == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_container;
      TextInputLayout repeatNewPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ID is camel case, unlike the snake case IDs above, and the lookup uses it exactly as
      // written.
      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // ten lookups have passed.
      return new NewFragmentRegistration147Binding((ConstraintLayout) rootView, infoContainer,
          ivInfo, newPassword, newPasswordContainer, okButton, progress, repeatNewPassword,
          repeatNewPasswordContainer, title, tvInfo);
    }
    // id holds the lookup that failed, giving a message such as
    // "ru.pelvonor.application.dranorio:id/repeat_new_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
