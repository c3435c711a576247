/*
 * Binds the views of the new_fragment_registration_1_36 layout to typed fields: a ConstraintLayout
 * root holding three text views, a progress bar, a resend button, a LinePinField and a back text
 * view. Both inflate overloads end in bind, and a caller can also hand an already inflated root to
 * bind directly. bind resolves every child by ID before the private constructor runs, so an
 * instance exists only when all seven children were found. After that, each public field stays
 * final and non-null for the object's lifetime.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.poovam.pinedittextfield.LinePinField;

import ru.pelvonor.application.dranorio.R;

/**
 * Holds view references only and keeps no other state, so any behavior for these views has to live
 * in the code that uses the binding.
 */
public final class NewFragmentRegistration136Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView resendDescription;

  @NonNull
  public final MaterialButton resendSms;

  @NonNull
  public final LinePinField smsCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBack;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private NewFragmentRegistration136Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ProgressBar progress,
      @NonNull TextView resendDescription, @NonNull MaterialButton resendSms,
      @NonNull LinePinField smsCode, @NonNull TextView title, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.description = description;
    this.progress = progress;
    this.resendDescription = resendDescription;
    this.resendSms = resendSms;
    this.smsCode = smsCode;
    this.title = title;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout because bind casts it to that
    // type.
    return rootView;
  }

  @NonNull
  public static NewFragmentRegistration136Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentRegistration136Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params for the root; attaching
    // is done by addView below, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.new_fragment_registration_1_36, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentRegistration136Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Searches run in this fixed order, and id is updated before each one, so after a break it
      // names the first child that was not found rather than a later one.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resend_description;
      TextView resendDescription = ViewBindings.findChildViewById(rootView, id);
      if (resendDescription == null) {
        break missingId;
      }

      id = R.id.resend_sms;
      MaterialButton resendSms = ViewBindings.findChildViewById(rootView, id);
      if (resendSms == null) {
        break missingId;
      }

      id = R.id.sms_code;
      LinePinField smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new NewFragmentRegistration136Binding((ConstraintLayout) rootView, description,
          progress, resendDescription, resendSms, smsCode, title, tvBack);
    }
    // id still holds the lookup that failed, so the message names it, e.g.
    // "ru.pelvonor.application.dranorio:id/sms_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
