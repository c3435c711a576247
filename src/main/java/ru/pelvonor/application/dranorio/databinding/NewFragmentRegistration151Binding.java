/*
 * Binds the views of the new_fragment_registration_1_51 layout to typed fields, so callers reach
 * each widget without doing their own lookups. A caller either inflates the layout through one of
 * the inflate overloads, which end in bind, or passes an already inflated root to bind directly.
 * bind looks up thirteen required children by ID in a fixed order. It stops at the first one that
 * is absent and throws with that ID's resource name. The progress child is wrapped in its own
 * ProgressBarBinding rather than stored as a raw view.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelvonor.application.dranorio.R;

public final class NewFragmentRegistration151Binding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the passed view to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout componentContainer;

  @NonNull
  public final TextView descriptionSupport;

  @NonNull
  public final TextView errorPlaceholder;

  @NonNull
  public final ImageView fullSizeBtn;

  @NonNull
  public final TextView pageNumbersTextView;

  /**
   * Nested binding for the progress child; it wraps the ProgressBar found under the progress ID
   * rather than holding that view directly.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final ImageButton sendProblemReportButton;

  @NonNull
  public final Button supportButton;

  @NonNull
  public final Button trialButton;

  @NonNull
  public final ConstraintLayout trialContainer;

  @NonNull
  public final TextView trialDaysTextView;

  @NonNull
  public final LinearLayout trialTitleContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * holds a non-null reference for the life of the binding.
   */
  private NewFragmentRegistration151Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout componentContainer, @NonNull TextView descriptionSupport,
      @NonNull TextView errorPlaceholder, @NonNull ImageView fullSizeBtn,
      @NonNull TextView pageNumbersTextView, @NonNull ProgressBarBinding progress,
      @NonNull ImageButton sendProblemReportButton, @NonNull Button supportButton,
      @NonNull Button trialButton, @NonNull ConstraintLayout trialContainer,
      @NonNull TextView trialDaysTextView, @NonNull LinearLayout trialTitleContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.componentContainer = componentContainer;
    this.descriptionSupport = descriptionSupport;
    this.errorPlaceholder = errorPlaceholder;
    this.fullSizeBtn = fullSizeBtn;
    this.pageNumbersTextView = pageNumbersTextView;
    this.progress = progress;
    this.sendProblemReportButton = sendProblemReportButton;
    this.supportButton = supportButton;
    this.trialButton = trialButton;
    this.trialContainer = trialContainer;
    this.trialDaysTextView = trialDaysTextView;
    this.trialTitleContainer = trialTitleContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentRegistration151Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentRegistration151Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent;
    // the parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.new_fragment_registration_1_51, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then runs the ID lookups on the new root, so a layout that lacks a required child fails
    // here too.
    return bind(root);
  }

  @NonNull
  public static NewFragmentRegistration151Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, and the error message below reports it.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception; only a run in which all thirteen lookups succeed reaches the
    // return.
    missingId: {
      id = R.id.component_container;
      // findChildViewById searches the root's descendants for the ID and yields null when none
      // matches, which is what the check below tests.
      LinearLayout componentContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentContainer == null) {
        break missingId;
      }

      id = R.id.description_support;
      TextView descriptionSupport = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSupport == null) {
        break missingId;
      }

      id = R.id.error_placeholder;
      TextView errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.full_size_btn;
      ImageView fullSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullSizeBtn == null) {
        break missingId;
      }

      id = R.id.page_numbers_text_view;
      TextView pageNumbersTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumbersTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      // Kept as a plain View because ProgressBarBinding.bind does the ProgressBar cast itself; a
      // view of another type under this ID would throw ClassCastException there.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.send_problem_report_button;
      ImageButton sendProblemReportButton = ViewBindings.findChildViewById(rootView, id);
      if (sendProblemReportButton == null) {
        break missingId;
      }

      id = R.id.support_button;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.trial_button;
      Button trialButton = ViewBindings.findChildViewById(rootView, id);
      if (trialButton == null) {
        break missingId;
      }

      id = R.id.trial_container;
      ConstraintLayout trialContainer = ViewBindings.findChildViewById(rootView, id);
      if (trialContainer == null) {
        break missingId;
      }

      id = R.id.trial_days_text_view;
      TextView trialDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (trialDaysTextView == null) {
        break missingId;
      }

      id = R.id.trial_title_container;
      LinearLayout trialTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (trialTitleContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // even when every child was found.
      return new NewFragmentRegistration151Binding((FrameLayout) rootView, componentContainer,
          descriptionSupport, errorPlaceholder, fullSizeBtn, pageNumbersTextView, binding_progress,
          sendProblemReportButton, supportButton, trialButton, trialContainer, trialDaysTextView,
          trialTitleContainer, viewPager);
    }
    // Turns the numeric ID into its full resource name, e.g. a missing view_pager child is
    // reported as ru.pelvonor.application.dranorio:id/view_pager rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException whose message is this text followed by
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
