/*
 * Binds the fragment_upload_passport layout: a FrameLayout root with two status TextViews, three
 * Buttons and a view with id progress that is wrapped in a nested ProgressBarBinding. Callers use
 * inflate, which inflates the layout and passes the result to bind. bind resolves each id in turn,
 * wraps the progress view, and builds the binding only when all six lookups succeed. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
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

public final class FragmentUploadPassportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthCertificateStatusTextview;

  @NonNull
  public final TextView passportStatusTextview;

  /**
   * The field holds a nested binding, not a view. Code that needs the progress views goes through
   * this object.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final Button scanBirthCertificateButton;

  @NonNull
  public final Button scanPassportButton;

  @NonNull
  public final Button sendPassportDataButton;

  private FragmentUploadPassportBinding(@NonNull FrameLayout rootView,
      @NonNull TextView birthCertificateStatusTextview, @NonNull TextView passportStatusTextview,
      @NonNull ProgressBarBinding progress, @NonNull Button scanBirthCertificateButton,
      @NonNull Button scanPassportButton, @NonNull Button sendPassportDataButton) {
    this.rootView = rootView;
    this.birthCertificateStatusTextview = birthCertificateStatusTextview;
    this.passportStatusTextview = passportStatusTextview;
    this.progress = progress;
    this.scanBirthCertificateButton = scanBirthCertificateButton;
    this.scanPassportButton = scanPassportButton;
    this.sendPassportDataButton = sendPassportDataButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the FrameLayout root that bind
    // casts. The real attachment, when requested, is the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPassportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. A break from this block leaves it pointing
    // at the view that was not found.
    missingId: {
      id = R.id.birth_certificate_status_textview;
      TextView birthCertificateStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (birthCertificateStatusTextview == null) {
        break missingId;
      }

      id = R.id.passport_status_textview;
      TextView passportStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (passportStatusTextview == null) {
        break missingId;
      }

      id = R.id.progress;
      // At this point only the id progress is checked, whatever the view's type. The check for its
      // contents is left to ProgressBarBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // ProgressBarBinding.bind runs partway through the sequence. If a later lookup fails, the
      // nested binding it built is simply discarded when the exception is thrown.
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.scan_birth_certificate_button;
      Button scanBirthCertificateButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBirthCertificateButton == null) {
        break missingId;
      }

      id = R.id.scan_passport_button;
      Button scanPassportButton = ViewBindings.findChildViewById(rootView, id);
      if (scanPassportButton == null) {
        break missingId;
      }

      id = R.id.send_passport_data_button;
      Button sendPassportDataButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPassportDataButton == null) {
        break missingId;
      }

      return new FragmentUploadPassportBinding((FrameLayout) rootView,
          birthCertificateStatusTextview, passportStatusTextview, binding_progress,
          scanBirthCertificateButton, scanPassportButton, sendPassportDataButton);
    }
    // For example, if scan_passport_button is absent, the message names the
    // id/scan_passport_button resource. The send_passport_data_button lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
