/*
 * Binds the fragment_upload_passport_redisign layout, whose RelativeLayout root holds eleven
 * required views. These include two CardViews, two RecyclerViews, a MaterialButton, a
 * FloatingActionButton, a ProgressBar and four TextViews. The inflate overloads create the tree
 * and call bind, and bind finds each view by id and passes the lot to the private constructor.
 * Unlike fragment_upload_passport, the progress id here is resolved as a plain ProgressBar, with
 * no nested binding. A missing view produces a NullPointerException naming the first id that could
 * not be found.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.pelvonor.application.dranorio.R;

public final class FragmentUploadPassportRedisignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final CardView cvBirthCertificate;

  @NonNull
  public final CardView cvPassport;

  @NonNull
  public final TextView description;

  @NonNull
  public final FloatingActionButton fabSupport;

  /**
   * The field is typed as ProgressBar, so a layout whose progress view is not a ProgressBar would
   * fail at assignment in bind.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvBirthCertificatePhotos;

  @NonNull
  public final RecyclerView rvPassportPhotos;

  /**
   * The toolbar id is bound as a TextView in this layout, so it offers only TextView methods here,
   * not Toolbar ones.
   */
  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tvAddBirthCerificate;

  @NonNull
  public final TextView tvAddPassport;

  private FragmentUploadPassportRedisignBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFinish, @NonNull CardView cvBirthCertificate,
      @NonNull CardView cvPassport, @NonNull TextView description,
      @NonNull FloatingActionButton fabSupport, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvBirthCertificatePhotos, @NonNull RecyclerView rvPassportPhotos,
      @NonNull TextView toolbar, @NonNull TextView tvAddBirthCerificate,
      @NonNull TextView tvAddPassport) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cvBirthCertificate = cvBirthCertificate;
    this.cvPassport = cvPassport;
    this.description = description;
    this.fabSupport = fabSupport;
    this.progress = progress;
    this.rvBirthCertificatePhotos = rvBirthCertificatePhotos;
    this.rvPassportPhotos = rvPassportPhotos;
    this.toolbar = toolbar;
    this.tvAddBirthCerificate = tvAddBirthCerificate;
    this.tvAddPassport = tvAddPassport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPassportRedisignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPassportRedisignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the RelativeLayout root is returned. With attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_upload_passport_redisign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPassportRedisignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in a fixed order. Each one records its id before searching, so a null
    // result can break out with the id to report.
    missingId: {
      id = R.id.btnFinish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cvBirthCertificate;
      CardView cvBirthCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cvBirthCertificate == null) {
        break missingId;
      }

      id = R.id.cvPassport;
      CardView cvPassport = ViewBindings.findChildViewById(rootView, id);
      if (cvPassport == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fabSupport;
      FloatingActionButton fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      // The progress lookup goes straight to a typed ProgressBar, so no nested binding is created
      // in this layout.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvBirthCertificatePhotos;
      RecyclerView rvBirthCertificatePhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvBirthCertificatePhotos == null) {
        break missingId;
      }

      id = R.id.rvPassportPhotos;
      RecyclerView rvPassportPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPassportPhotos == null) {
        break missingId;
      }

      // The toolbar lookup expects a TextView. The same id name is treated as a Toolbar in the
      // fragment_trial and tip layouts, each of which checks it on its own terms.
      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddBirthCerificate;
      TextView tvAddBirthCerificate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBirthCerificate == null) {
        break missingId;
      }

      id = R.id.tvAddPassport;
      TextView tvAddPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPassport == null) {
        break missingId;
      }

      // All eleven views are passed to the constructor only after every one has passed its null
      // check. The root must be a RelativeLayout or the cast throws.
      return new FragmentUploadPassportRedisignBinding((RelativeLayout) rootView, btnFinish,
          cvBirthCertificate, cvPassport, description, fabSupport, progress, rvBirthCertificatePhotos,
          rvPassportPhotos, toolbar, tvAddBirthCerificate, tvAddPassport);
    }
    // For example, if the tvAddPassport lookup is the one that fails, id still holds
    // R.id.tvAddPassport. The exception message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
