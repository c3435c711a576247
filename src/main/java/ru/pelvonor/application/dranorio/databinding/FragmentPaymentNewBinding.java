/*
 * Connects the views of the fragment_payment_new layout to typed fields, so calling code reaches
 * each view through a field instead of making its own lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up all 34 required views by ID and passes them,
 * with the root, to the private constructor. bind can also be called on its own for a tree that
 * already exists. Once built, the object does not change: every field is final and set only in the
 * constructor, and getRoot returns the same root that bind received.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelvonor.application.dranorio.R;

/**
 * bind refuses to build an instance while any looked-up view is missing, so every public field can
 * be relied on to be non-null. A view added here needs a field, a constructor parameter, an
 * assignment and a lookup in bind, all kept in matching order.
 */
public final class FragmentPaymentNewBinding implements ViewBinding {
  /**
   * Kept as the layout's concrete top-level type so getRoot can return RelativeLayout rather than
   * the plain View the interface declares; the cast in bind is what guarantees this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBalanceController;

  @NonNull
  public final MaterialButton btnBlockRestore;

  @NonNull
  public final MaterialButton btnLowBalanceController;

  @NonNull
  public final CardView btnPopupBalance;

  @NonNull
  public final SwitchCompat cbRemember;

  @NonNull
  public final SwitchCompat cbSwitchSubscription;

  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final CardView cvBlock;

  @NonNull
  public final CardView cvLowBalance;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivWb;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout rlBalanceBackground;

  @NonNull
  public final RelativeLayout rlLowBalanceBackground;

  @NonNull
  public final RecyclerView rvAdditional;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final RecyclerView rvSubscribers;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBlockDesc;

  @NonNull
  public final TextView tvBlockEndTime;

  @NonNull
  public final TextView tvBlockStartTime;

  @NonNull
  public final TextView tvBtnPopupText;

  @NonNull
  public final TextView tvDayOffDesc;

  @NonNull
  public final TextView tvLabelBalance;

  @NonNull
  public final TextView tvLabelBlock;

  @NonNull
  public final TextView tvLowBalance;

  @NonNull
  public final TextView tvLowLabelBalance;

  @NonNull
  public final TextView tvRememberCard;

  @NonNull
  public final TextView tvSubscribers;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so an instance can only be obtained through bind, either directly or via inflate, and
   * bind has already checked each argument for null. Parameters follow the same order as the
   * fields and as the arguments in bind's return statement. Because many parameters share a type,
   * swapping two of them would still compile but would wire a field to the wrong view.
   */
  private FragmentPaymentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBalanceController, @NonNull MaterialButton btnBlockRestore,
      @NonNull MaterialButton btnLowBalanceController, @NonNull CardView btnPopupBalance,
      @NonNull SwitchCompat cbRemember, @NonNull SwitchCompat cbSwitchSubscription,
      @NonNull CardView cvBalance, @NonNull CardView cvBlock, @NonNull CardView cvLowBalance,
      @NonNull ImageView imageView, @NonNull ImageView ivWb, @NonNull LinearLayout llTotal,
      @NonNull RelativeLayout rlBalanceBackground, @NonNull RelativeLayout rlLowBalanceBackground,
      @NonNull RecyclerView rvAdditional, @NonNull RecyclerView rvPayments,
      @NonNull RecyclerView rvSubscribers, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAdditional, @NonNull TextView tvBalance,
      @NonNull TextView tvBlockDesc, @NonNull TextView tvBlockEndTime,
      @NonNull TextView tvBlockStartTime, @NonNull TextView tvBtnPopupText,
      @NonNull TextView tvDayOffDesc, @NonNull TextView tvLabelBalance,
      @NonNull TextView tvLabelBlock, @NonNull TextView tvLowBalance,
      @NonNull TextView tvLowLabelBalance, @NonNull TextView tvRememberCard,
      @NonNull TextView tvSubscribers, @NonNull TextView tvSubscription,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnBalanceController = btnBalanceController;
    this.btnBlockRestore = btnBlockRestore;
    this.btnLowBalanceController = btnLowBalanceController;
    this.btnPopupBalance = btnPopupBalance;
    this.cbRemember = cbRemember;
    this.cbSwitchSubscription = cbSwitchSubscription;
    this.cvBalance = cvBalance;
    this.cvBlock = cvBlock;
    this.cvLowBalance = cvLowBalance;
    this.imageView = imageView;
    this.ivWb = ivWb;
    this.llTotal = llTotal;
    this.rlBalanceBackground = rlBalanceBackground;
    this.rlLowBalanceBackground = rlLowBalanceBackground;
    this.rvAdditional = rvAdditional;
    this.rvPayments = rvPayments;
    this.rvSubscribers = rvSubscribers;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvAdditional = tvAdditional;
    this.tvBalance = tvBalance;
    this.tvBlockDesc = tvBlockDesc;
    this.tvBlockEndTime = tvBlockEndTime;
    this.tvBlockStartTime = tvBlockStartTime;
    this.tvBtnPopupText = tvBtnPopupText;
    this.tvDayOffDesc = tvDayOffDesc;
    this.tvLabelBalance = tvLabelBalance;
    this.tvLabelBlock = tvLabelBlock;
    this.tvLowBalance = tvLowBalance;
    this.tvLowLabelBalance = tvLowLabelBalance;
    this.tvRememberCard = tvRememberCard;
    this.tvSubscribers = tvSubscribers;
    this.tvSubscription = tvSubscription;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the top node of the view tree, which is the same instance bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the returned root has
   * no parent and its layout parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while telling it not to attach lets the root's layout
   * attributes be resolved against that parent's layout params type. Attaching is then done by
   * hand, so the result is always the layout root, never the parent. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Only views below rootView are searched, so the same ID used in another layout's tree cannot be
   * picked up here. The caller must pass the root of this layout, because the final cast expects a
   * RelativeLayout and any other root type throws ClassCastException.
   */
  @NonNull
  public static FragmentPaymentNewBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names exactly the view that was not
      // found. Views after that one are not checked, so only the first absent view is ever
      // reported.
      id = R.id.btn_balance_controller;
      MaterialButton btnBalanceController = ViewBindings.findChildViewById(rootView, id);
      if (btnBalanceController == null) {
        break missingId;
      }

      id = R.id.btn_block_restore;
      MaterialButton btnBlockRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockRestore == null) {
        break missingId;
      }

      id = R.id.btn_low_balance_controller;
      MaterialButton btnLowBalanceController = ViewBindings.findChildViewById(rootView, id);
      if (btnLowBalanceController == null) {
        break missingId;
      }

      id = R.id.btn_popup_balance;
      CardView btnPopupBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupBalance == null) {
        break missingId;
      }

      id = R.id.cb_remember;
      SwitchCompat cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.cb_switch_subscription;
      SwitchCompat cbSwitchSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitchSubscription == null) {
        break missingId;
      }

      id = R.id.cv_balance;
      CardView cvBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvBalance == null) {
        break missingId;
      }

      id = R.id.cv_block;
      CardView cvBlock = ViewBindings.findChildViewById(rootView, id);
      if (cvBlock == null) {
        break missingId;
      }

      id = R.id.cv_low_balance;
      CardView cvLowBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvLowBalance == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_wb;
      ImageView ivWb = ViewBindings.findChildViewById(rootView, id);
      if (ivWb == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rl_balance_background;
      RelativeLayout rlBalanceBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceBackground == null) {
        break missingId;
      }

      id = R.id.rl_low_balance_background;
      RelativeLayout rlLowBalanceBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlLowBalanceBackground == null) {
        break missingId;
      }

      id = R.id.rv_additional;
      RecyclerView rvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditional == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.rv_subscribers;
      RecyclerView rvSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribers == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_additional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_block_desc;
      TextView tvBlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockDesc == null) {
        break missingId;
      }

      id = R.id.tv_block_end_time;
      TextView tvBlockEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockEndTime == null) {
        break missingId;
      }

      id = R.id.tv_block_start_time;
      TextView tvBlockStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockStartTime == null) {
        break missingId;
      }

      id = R.id.tv_btn_popup_text;
      TextView tvBtnPopupText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPopupText == null) {
        break missingId;
      }

      id = R.id.tv_day_off_desc;
      TextView tvDayOffDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOffDesc == null) {
        break missingId;
      }

      id = R.id.tv_label_balance;
      TextView tvLabelBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBalance == null) {
        break missingId;
      }

      id = R.id.tv_label_block;
      TextView tvLabelBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBlock == null) {
        break missingId;
      }

      id = R.id.tv_low_balance;
      TextView tvLowBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBalance == null) {
        break missingId;
      }

      id = R.id.tv_low_label_balance;
      TextView tvLowLabelBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLabelBalance == null) {
        break missingId;
      }

      id = R.id.tv_remember_card;
      TextView tvRememberCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberCard == null) {
        break missingId;
      }

      id = R.id.tv_subscribers;
      TextView tvSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribers == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the cast narrows rootView to the top-level
      // type held in the rootView field.
      return new FragmentPaymentNewBinding((RelativeLayout) rootView, btnBalanceController,
          btnBlockRestore, btnLowBalanceController, btnPopupBalance, cbRemember, cbSwitchSubscription,
          cvBalance, cvBlock, cvLowBalance, imageView, ivWb, llTotal, rlBalanceBackground,
          rlLowBalanceBackground, rvAdditional, rvPayments, rvSubscribers, swipeLayout, toolbar,
          tvAdditional, tvBalance, tvBlockDesc, tvBlockEndTime, tvBlockStartTime, tvBtnPopupText,
          tvDayOffDesc, tvLabelBalance, tvLabelBlock, tvLowBalance, tvLowLabelBalance,
          tvRememberCard, tvSubscribers, tvSubscription, tvTotalPrice);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, if
    // btn_block_restore were absent, the message would end in :id/btn_block_restore after the
    // package part. This local reuses the label's name, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
