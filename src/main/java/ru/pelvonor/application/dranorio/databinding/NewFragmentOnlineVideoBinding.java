/*
 * Binds the new_fragment_online_video layout, whose root is a RelativeLayout, to typed fields.
 * These cover its toolbar, scroll view, pager, two recycler views, frame and linear containers,
 * text views, buttons, an image, a ConstraintLayout, a Barrier and a nested ProgressBarBinding.
 * The inflate overloads create the layout and hand the root to bind. bind checks the children one
 * by one in a fixed order, wraps the progress child in its own binding, and builds the instance
 * through the private constructor. If any child is missing, bind throws naming the first absent
 * id, so a caller never receives a binding with unset fields.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelvonor.application.dranorio.R;

public final class NewFragmentOnlineVideoBinding implements ViewBinding {
  /**
   * getRoot returns this. None of the public fields point at the root itself: each is a looked-up
   * child or, for progress, a binding built from one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton apcBackToOnline;

  /**
   * This Barrier is found by id like every other child, so the layout must give it the
   * barrier_no_money id or bind fails.
   */
  @NonNull
  public final Barrier barrierNoMoney;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final TextView descriptionNoMoney;

  @NonNull
  public final FrameLayout flCameras;

  @NonNull
  public final FrameLayout flEvents;

  @NonNull
  public final FrameLayout flRecords;

  @NonNull
  public final FrameLayout flSingleCamera;

  @NonNull
  public final FrameLayout flSingleCameraFull;

  @NonNull
  public final ImageView ivBaby;

  @NonNull
  public final LinearLayout llNoAvailable;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTape;

  @NonNull
  public final Button noMoneyButton;

  @NonNull
  public final ConstraintLayout noMoneyContainer;

  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * This holds a binding object rather than a view. bind finds the child with id progress and
   * passes it to ProgressBarBinding.bind, so that child's inner views are reached through this
   * field.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final RecyclerView rvTape;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDostup;

  @NonNull
  public final TextView tvDostupDescription;

  @NonNull
  public final TextView tvEmptyEvents;

  @NonNull
  public final TextView tvEmptyRecords;

  @NonNull
  public final TextView tvInteresting;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root and all 29 children in field declaration order. It is private, so the only way
   * to get an instance is through bind.
   */
  private NewFragmentOnlineVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton apcBackToOnline, @NonNull Barrier barrierNoMoney,
      @NonNull LinearLayout cameraLayout, @NonNull TextView descriptionNoMoney,
      @NonNull FrameLayout flCameras, @NonNull FrameLayout flEvents,
      @NonNull FrameLayout flRecords, @NonNull FrameLayout flSingleCamera,
      @NonNull FrameLayout flSingleCameraFull, @NonNull ImageView ivBaby,
      @NonNull LinearLayout llNoAvailable, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTape, @NonNull Button noMoneyButton,
      @NonNull ConstraintLayout noMoneyContainer, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBarBinding progress, @NonNull RecyclerView rvRecords,
      @NonNull RecyclerView rvTape, @NonNull Toolbar toolbar, @NonNull TextView tvAll,
      @NonNull TextView tvCamera, @NonNull TextView tvDate, @NonNull TextView tvDostup,
      @NonNull TextView tvDostupDescription, @NonNull TextView tvEmptyEvents,
      @NonNull TextView tvEmptyRecords, @NonNull TextView tvInteresting,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.apcBackToOnline = apcBackToOnline;
    this.barrierNoMoney = barrierNoMoney;
    this.cameraLayout = cameraLayout;
    this.descriptionNoMoney = descriptionNoMoney;
    this.flCameras = flCameras;
    this.flEvents = flEvents;
    this.flRecords = flRecords;
    this.flSingleCamera = flSingleCamera;
    this.flSingleCameraFull = flSingleCameraFull;
    this.ivBaby = ivBaby;
    this.llNoAvailable = llNoAvailable;
    this.llSearch = llSearch;
    this.llTape = llTape;
    this.noMoneyButton = noMoneyButton;
    this.noMoneyContainer = noMoneyContainer;
    this.nsvMain = nsvMain;
    this.progress = progress;
    this.rvRecords = rvRecords;
    this.rvTape = rvTape;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvCamera = tvCamera;
    this.tvDate = tvDate;
    this.tvDostup = tvDostup;
    this.tvDostupDescription = tvDostupDescription;
    this.tvEmptyEvents = tvEmptyEvents;
    this.tvEmptyRecords = tvEmptyRecords;
    this.tvInteresting = tvInteresting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentOnlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's own layout attributes have no container to
    // produce layout params from until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentOnlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.new_fragment_online_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentOnlineVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is updated before each lookup, so after a break it names the child that was not found.
    // With 29 lookups, the order below decides which one is reported when several are missing. For
    // example, a layout lacking both flEvents and tvAll reports flEvents.
    missingId: {
      id = R.id.apcBackToOnline;
      // findChildViewById returns its result through an unchecked generic cast. A child with the
      // right id but a different class therefore fails with ClassCastException at this assignment
      // rather than reaching the break.
      AppCompatButton apcBackToOnline = ViewBindings.findChildViewById(rootView, id);
      if (apcBackToOnline == null) {
        break missingId;
      }

      id = R.id.barrier_no_money;
      Barrier barrierNoMoney = ViewBindings.findChildViewById(rootView, id);
      if (barrierNoMoney == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.description_no_money;
      TextView descriptionNoMoney = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNoMoney == null) {
        break missingId;
      }

      id = R.id.flCameras;
      FrameLayout flCameras = ViewBindings.findChildViewById(rootView, id);
      if (flCameras == null) {
        break missingId;
      }

      id = R.id.flEvents;
      FrameLayout flEvents = ViewBindings.findChildViewById(rootView, id);
      if (flEvents == null) {
        break missingId;
      }

      id = R.id.flRecords;
      FrameLayout flRecords = ViewBindings.findChildViewById(rootView, id);
      if (flRecords == null) {
        break missingId;
      }

      id = R.id.flSingleCamera;
      FrameLayout flSingleCamera = ViewBindings.findChildViewById(rootView, id);
      if (flSingleCamera == null) {
        break missingId;
      }

      id = R.id.flSingleCameraFull;
      FrameLayout flSingleCameraFull = ViewBindings.findChildViewById(rootView, id);
      if (flSingleCameraFull == null) {
        break missingId;
      }

      id = R.id.ivBaby;
      ImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
      if (ivBaby == null) {
        break missingId;
      }

      id = R.id.llNoAvailable;
      LinearLayout llNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llNoAvailable == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llTape;
      LinearLayout llTape = ViewBindings.findChildViewById(rootView, id);
      if (llTape == null) {
        break missingId;
      }

      id = R.id.no_money_button;
      Button noMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (noMoneyButton == null) {
        break missingId;
      }

      id = R.id.no_money_container;
      ConstraintLayout noMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (noMoneyContainer == null) {
        break missingId;
      }

      id = R.id.nsvMain;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.progress;
      // This is found as a plain View because only its presence is checked here. Its typed
      // children are handled by the nested binding below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // This runs only after the progress child was found. Anything this call throws passes
      // straight out of bind instead of through the missing-view path, and the lookups after it
      // are then not reached.
      ProgressBarBinding progressBinding = ProgressBarBinding.bind(progress);

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.rvTape;
      RecyclerView rvTape = ViewBindings.findChildViewById(rootView, id);
      if (rvTape == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDostup;
      TextView tvDostup = ViewBindings.findChildViewById(rootView, id);
      if (tvDostup == null) {
        break missingId;
      }

      id = R.id.tvDostupDescription;
      TextView tvDostupDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDostupDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyEvents;
      TextView tvEmptyEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyEvents == null) {
        break missingId;
      }

      id = R.id.tvEmptyRecords;
      TextView tvEmptyRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRecords == null) {
        break missingId;
      }

      id = R.id.tvInteresting;
      TextView tvInteresting = ViewBindings.findChildViewById(rootView, id);
      if (tvInteresting == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager is the last check, so once it passes every local holds a non-null value.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all lookups have passed. progressBinding, not the raw
      // progress view, is what gets stored.
      return new NewFragmentOnlineVideoBinding((RelativeLayout) rootView, apcBackToOnline,
          barrierNoMoney, cameraLayout, descriptionNoMoney, flCameras, flEvents, flRecords,
          flSingleCamera, flSingleCameraFull, ivBaby, llNoAvailable, llSearch, llTape,
          noMoneyButton, noMoneyContainer, nsvMain, progressBinding, rvRecords, rvTape, toolbar,
          tvAll, tvCamera, tvDate, tvDostup, tvDostupDescription, tvEmptyEvents, tvEmptyRecords,
          tvInteresting, viewPager);
    }
    // This runs only after a break. getResourceName gives the full resource name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
