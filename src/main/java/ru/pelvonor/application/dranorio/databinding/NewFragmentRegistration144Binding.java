/*
 * Binds the views of the new_fragment_registration_1_44 layout to typed fields. The layout is a
 * ConstraintLayout with sixteen required children: login and password edit texts, each with a
 * TextInputLayout, sign in, registration and support buttons, a password tip image button, a bell
 * image, a guideline, a progress bar, a support container and several text views. The inflate
 * overloads create the view tree and pass its root to bind. bind checks each child by ID in a
 * fixed order and throws on the first one missing, so any instance the private constructor
 * produces has every field non-null.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.pelvonor.application.dranorio.R;

/**
 * Stores view references only; it keeps no listeners or other state between calls.
 */
public final class NewFragmentRegistration144Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bell;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSupport;

  @NonNull
  public final TextView forgotPass;

  /**
   * A Guideline draws nothing but is still a child of the ConstraintLayout, so bind requires it
   * and throws if the layout lacks it.
   */
  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final ImageButton ibPasswordTip;

  /**
   * Bound independently of loginContainer; bind only checks that each ID exists and does not check
   * whether one view contains the other.
   */
  @NonNull
  public final AppCompatEditText login;

  @NonNull
  public final TextInputLayout loginContainer;

  /**
   * Like login, bound separately from passwordContainer, with no check here on how the two are
   * nested.
   */
  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button registration;

  @NonNull
  public final Button signIn;

  @NonNull
  public final Button supportButton;

  /**
   * Typed as LinearLayout, so bind's lookup expects the view with this ID to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout supportContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only instances are the ones bind builds after all sixteen lookups succeed.
   */
  private NewFragmentRegistration144Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bell, @NonNull TextView description,
      @NonNull TextView descriptionSupport, @NonNull TextView forgotPass,
      @NonNull Guideline guidelineHalf, @NonNull ImageButton ibPasswordTip,
      @NonNull AppCompatEditText login, @NonNull TextInputLayout loginContainer,
      @NonNull AppCompatEditText password, @NonNull TextInputLayout passwordContainer,
      @NonNull ProgressBar progress, @NonNull Button registration, @NonNull Button signIn,
      @NonNull Button supportButton, @NonNull LinearLayout supportContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bell = bell;
    this.description = description;
    this.descriptionSupport = descriptionSupport;
    this.forgotPass = forgotPass;
    this.guidelineHalf = guidelineHalf;
    this.ibPasswordTip = ibPasswordTip;
    this.login = login;
    this.loginContainer = loginContainer;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.progress = progress;
    this.registration = registration;
    this.signIn = signIn;
    this.supportButton = supportButton;
    this.supportContainer = supportContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout because bind casts the root to that type before building the
    // binding.
    return rootView;
  }

  @NonNull
  public static NewFragmentRegistration144Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params are used and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentRegistration144Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent, if given, only provides layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.new_fragment_registration_1_44, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentRegistration144Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Sixteen lookups run in this order, and id changes before each one, so after a break it
      // holds the ID of the first child not found; a later missing child is not reported in the
      // same run.
      id = R.id.bell;
      ImageView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_support;
      TextView descriptionSupport = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSupport == null) {
        break missingId;
      }

      id = R.id.forgot_pass;
      TextView forgotPass = ViewBindings.findChildViewById(rootView, id);
      if (forgotPass == null) {
        break missingId;
      }

      // Looked up and null-checked like the widgets, so a layout without this guideline fails
      // here.
      id = R.id.guideline_half;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.ib_password_tip;
      ImageButton ibPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (ibPasswordTip == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatEditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_container;
      TextInputLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.registration;
      Button registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      // This ID is camel case, unlike most IDs in this method, and must match the layout's ID
      // spelling exactly for the lookup to succeed.
      id = R.id.signIn;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.support_button;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.support_container;
      LinearLayout supportContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new NewFragmentRegistration144Binding((ConstraintLayout) rootView, bell, description,
          descriptionSupport, forgotPass, guidelineHalf, ibPasswordTip, login, loginContainer,
          password, passwordContainer, progress, registration, signIn, supportButton,
          supportContainer, title);
    }
    // id keeps the value of the failed lookup, so the message reads like
    // "ru.pelvonor.application.dranorio:id/support_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
