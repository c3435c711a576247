/*
 * Connects the views of the fragment_profile layout to typed fields, following the same path as
 * the payment binding. An inflate overload builds the tree from that layout, bind looks up the 21
 * required views beneath the root by ID, and the private constructor stores them with the root.
 * The root is a ConstraintLayout, so getRoot returns that type and the cast in bind requires it.
 * All fields are final and set once, and an instance exists only if every lookup found its view.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelvonor.application.dranorio.R;

/**
 * Several IDs here, such as toolbar, iv_wb and rv_subscribers, also appear in the payment layout.
 * Each binding searches only under its own root, so these shared IDs resolve to different view
 * objects in each tree.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnUsePromocode;

  @NonNull
  public final CardView cvPromocode;

  @NonNull
  public final CardView cvReferral;

  @NonNull
  public final EditText etPromocode;

  @NonNull
  public final FragmentContainerView fContainer;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivWb;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvSubscribers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMyGroups;

  @NonNull
  public final TextView tvMySubscribers;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPromocode;

  @NonNull
  public final TextView tvPromocodeDescription;

  @NonNull
  public final TextView tvReferralDescription;

  /**
   * Called only from bind, after every argument was found non-null. The argument order in bind's
   * return statement must match this parameter list, including among the seven TextView
   * parameters, which the compiler cannot tell apart.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnUsePromocode,
      @NonNull CardView cvPromocode, @NonNull CardView cvReferral, @NonNull EditText etPromocode,
      @NonNull FragmentContainerView fContainer, @NonNull ImageButton ibEdit,
      @NonNull ImageView ivWb, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvGroups,
      @NonNull RecyclerView rvSubscribers, @NonNull Toolbar toolbar, @NonNull TextView tvCode,
      @NonNull TextView tvMyGroups, @NonNull TextView tvMySubscribers, @NonNull TextView tvPhone,
      @NonNull TextView tvPromocode, @NonNull TextView tvPromocodeDescription,
      @NonNull TextView tvReferralDescription) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnLogout = btnLogout;
    this.btnShare = btnShare;
    this.btnUsePromocode = btnUsePromocode;
    this.cvPromocode = cvPromocode;
    this.cvReferral = cvReferral;
    this.etPromocode = etPromocode;
    this.fContainer = fContainer;
    this.ibEdit = ibEdit;
    this.ivWb = ivWb;
    this.pbLoading = pbLoading;
    this.rvGroups = rvGroups;
    this.rvSubscribers = rvSubscribers;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvMyGroups = tvMyGroups;
    this.tvMySubscribers = tvMySubscribers;
    this.tvPhone = tvPhone;
    this.tvPromocode = tvPromocode;
    this.tvPromocodeDescription = tvPromocodeDescription;
    this.tvReferralDescription = tvReferralDescription;
  }

  /**
   * Returns the instance passed to bind, typed as ConstraintLayout through a covariant override of
   * the View-returning interface method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only shapes the root's layout params during inflation. The manual
   * addView runs only when attachToParent is true, and it then requires a non-null parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there, since nothing removes it.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding these IDs, such as one inflated
   * elsewhere; a root of another type ends in ClassCastException at the return.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; because id is written before each
      // lookup, it still holds the missing view's ID after the break.
      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_use_promocode;
      MaterialButton btnUsePromocode = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePromocode == null) {
        break missingId;
      }

      id = R.id.cv_promocode;
      CardView cvPromocode = ViewBindings.findChildViewById(rootView, id);
      if (cvPromocode == null) {
        break missingId;
      }

      id = R.id.cv_referral;
      CardView cvReferral = ViewBindings.findChildViewById(rootView, id);
      if (cvReferral == null) {
        break missingId;
      }

      id = R.id.et_promocode;
      EditText etPromocode = ViewBindings.findChildViewById(rootView, id);
      if (etPromocode == null) {
        break missingId;
      }

      id = R.id.fContainer;
      FragmentContainerView fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.iv_wb;
      ImageView ivWb = ViewBindings.findChildViewById(rootView, id);
      if (ivWb == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.rv_subscribers;
      RecyclerView rvSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_my_groups;
      TextView tvMyGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroups == null) {
        break missingId;
      }

      id = R.id.tv_my_subscribers;
      TextView tvMySubscribers = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubscribers == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_promocode;
      TextView tvPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocode == null) {
        break missingId;
      }

      id = R.id.tv_promocode_description;
      TextView tvPromocodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_referral_description;
      TextView tvReferralDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralDescription == null) {
        break missingId;
      }

      // Reached only once all 21 views are found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnCopy, btnLogout, btnShare,
          btnUsePromocode, cvPromocode, cvReferral, etPromocode, fContainer, ibEdit, ivWb,
          pbLoading, rvGroups, rvSubscribers, toolbar, tvCode, tvMyGroups, tvMySubscribers,
          tvPhone, tvPromocode, tvPromocodeDescription, tvReferralDescription);
    }
    // The numeric ID becomes a readable resource name; a missing tv_phone, for example, yields a
    // message ending in :id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind and of both inflate overloads, rather than
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
