/*
 * Binds the views of the new_fragment_registration_1_38 layout to typed fields: the root is a
 * SlidingUpPanelLayout, and the children are three edit text and TextInputLayout pairs, a continue
 * button, a title, a description and a nested ProgressBarBinding. The inflate overloads inflate
 * the layout and pass its root to bind. bind searches for each child by ID, stops and throws at
 * the first absent one, and otherwise builds the object through the private constructor.
 * slidingLayout is not looked up, because it is the root view itself, so getRoot and slidingLayout
 * return the same object.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ru.pelvonor.application.dranorio.R;

public final class NewFragmentRegistration138Binding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final Button approveDataFragmentContinueButton;

  @NonNull
  public final AppCompatEditText cityEditText;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatEditText groupEditText;

  @NonNull
  public final TextInputLayout groupLayout;

  @NonNull
  public final AppCompatEditText locationEditText;

  @NonNull
  public final TextInputLayout locationLayout;

  /**
   * A nested binding rather than a widget: bind finds the child with ID progress as a plain View
   * and stores what ProgressBarBinding.bind returns for it.
   */
  @NonNull
  public final ProgressBarBinding progress;

  /**
   * Same instance as rootView, and so the same value getRoot returns.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every looked-up child has passed its null
   * check.
   */
  private NewFragmentRegistration138Binding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull Button approveDataFragmentContinueButton,
      @NonNull AppCompatEditText cityEditText, @NonNull TextInputLayout cityLayout,
      @NonNull TextView description, @NonNull AppCompatEditText groupEditText,
      @NonNull TextInputLayout groupLayout, @NonNull AppCompatEditText locationEditText,
      @NonNull TextInputLayout locationLayout, @NonNull ProgressBarBinding progress,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.approveDataFragmentContinueButton = approveDataFragmentContinueButton;
    this.cityEditText = cityEditText;
    this.cityLayout = cityLayout;
    this.description = description;
    this.groupEditText = groupEditText;
    this.groupLayout = groupLayout;
    this.locationEditText = locationEditText;
    this.locationLayout = locationLayout;
    this.progress = progress;
    this.slidingLayout = slidingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // Typed as SlidingUpPanelLayout because bind casts the root to that type.
    return rootView;
  }

  @NonNull
  public static NewFragmentRegistration138Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentRegistration138Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent only supplies layout params; attaching happens in
    // the addView call below.
    View root = inflater.inflate(R.layout.new_fragment_registration_1_38, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentRegistration138Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Children are searched in this order, with id set before each search, so the throw at the
      // end names whichever search failed first.
      id = R.id.approve_data_fragment_continue_button;
      Button approveDataFragmentContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (approveDataFragmentContinueButton == null) {
        break missingId;
      }

      id = R.id.city_edit_text;
      AppCompatEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group_edit_text;
      AppCompatEditText groupEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupEditText == null) {
        break missingId;
      }

      id = R.id.group_layout;
      TextInputLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.location_edit_text;
      AppCompatEditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.location_layout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as View here, because only its presence is checked; an exception from the
      // ProgressBarBinding.bind call below leaves this method directly instead of reaching the
      // throw at the end.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding progressBinding = ProgressBarBinding.bind(progress);

      // No lookup and no null check: the root itself fills this field. The cast throws
      // ClassCastException for any other root type, before title is searched.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Same cast as for slidingLayout, so rootView and slidingLayout end up holding one object.
      return new NewFragmentRegistration138Binding((SlidingUpPanelLayout) rootView,
          approveDataFragmentContinueButton, cityEditText, cityLayout, description, groupEditText,
          groupLayout, locationEditText, locationLayout, progressBinding, slidingLayout, title);
    }
    // id is the last lookup attempted, so the message names it, e.g.
    // "ru.pelvonor.application.dranorio:id/city_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
