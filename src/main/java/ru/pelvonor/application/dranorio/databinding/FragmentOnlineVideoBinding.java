/*
 * Binds the views of the fragment_online_video layout into one object of final fields, so callers
 * reach each child without repeated findViewById calls. Both inflate methods build the view tree
 * from that layout and end in bind. bind finds every child by its R.id, wraps the progress child
 * in a ProgressBarBinding, and only then calls the private constructor. Because bind either
 * returns a fully filled object or throws, every public field is non-null once an instance exists.
 * The root must be a RelativeLayout, since bind casts it to that type.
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

import com.asksira.loopingviewpager.LoopingViewPager;

import ru.pelvonor.application.dranorio.R;

/**
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once and never reassigned.
 */
public final class FragmentOnlineVideoBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed through getRoot, so the ViewBinding
   * contract returns it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton apcBackToOnline;

  /**
   * A ConstraintLayout Barrier is a positioning helper rather than a visible widget, yet it is
   * bound like the others and must still be present for bind to succeed.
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
  public final ImageView ivWb;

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
   * This is not a plain View but the nested binding that bind builds from the child with ID
   * progress.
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

  /**
   * Comes from the com.asksira.loopingviewpager library and is found by the camel-case ID
   * viewPager, so the layout must use exactly that spelling.
   */
  @NonNull
  public final LoopingViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, and it stores each argument as given
   * in the same order as the fields.
   */
  private FragmentOnlineVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton apcBackToOnline, @NonNull Barrier barrierNoMoney,
      @NonNull LinearLayout cameraLayout, @NonNull TextView descriptionNoMoney,
      @NonNull FrameLayout flCameras, @NonNull FrameLayout flEvents,
      @NonNull FrameLayout flRecords, @NonNull FrameLayout flSingleCamera,
      @NonNull FrameLayout flSingleCameraFull, @NonNull ImageView ivBaby, @NonNull ImageView ivWb,
      @NonNull LinearLayout llNoAvailable, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTape, @NonNull Button noMoneyButton,
      @NonNull ConstraintLayout noMoneyContainer, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBarBinding progress, @NonNull RecyclerView rvRecords,
      @NonNull RecyclerView rvTape, @NonNull Toolbar toolbar, @NonNull TextView tvAll,
      @NonNull TextView tvCamera, @NonNull TextView tvDate, @NonNull TextView tvDostup,
      @NonNull TextView tvDostupDescription, @NonNull TextView tvEmptyEvents,
      @NonNull TextView tvEmptyRecords, @NonNull TextView tvInteresting,
      @NonNull LoopingViewPager viewPager) {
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
    this.ivWb = ivWb;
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

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the RelativeLayout at the
   * top of the inflated tree without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and the root is attached nowhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentOnlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching would make it return the parent
   * instead of the layout's root, while parent can still supply LayoutParams for the root. The
   * root is then added by hand, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentOnlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the views are already inside the parent when the fields
    // are filled.
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // This labeled block serves as a forward jump: a failed lookup breaks out to the throw below,
    // while success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Each ID is written to id before its lookup, so after a break id names exactly the missing
      // view; for example, if tv_date is absent, the lookups through tv_camera succeed and the
      // message names tv_date.
      id = R.id.apc_back_to_online;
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

      id = R.id.fl_cameras;
      FrameLayout flCameras = ViewBindings.findChildViewById(rootView, id);
      if (flCameras == null) {
        break missingId;
      }

      id = R.id.fl_events;
      FrameLayout flEvents = ViewBindings.findChildViewById(rootView, id);
      if (flEvents == null) {
        break missingId;
      }

      id = R.id.fl_records;
      FrameLayout flRecords = ViewBindings.findChildViewById(rootView, id);
      if (flRecords == null) {
        break missingId;
      }

      id = R.id.fl_single_camera;
      FrameLayout flSingleCamera = ViewBindings.findChildViewById(rootView, id);
      if (flSingleCamera == null) {
        break missingId;
      }

      id = R.id.fl_single_camera_full;
      FrameLayout flSingleCameraFull = ViewBindings.findChildViewById(rootView, id);
      if (flSingleCameraFull == null) {
        break missingId;
      }

      id = R.id.iv_baby;
      ImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
      if (ivBaby == null) {
        break missingId;
      }

      id = R.id.iv_wb;
      ImageView ivWb = ViewBindings.findChildViewById(rootView, id);
      if (ivWb == null) {
        break missingId;
      }

      id = R.id.ll_no_available;
      LinearLayout llNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llNoAvailable == null) {
        break missingId;
      }

      // Unlike the snake-case IDs around it, this ID is camel case, and it must match the layout
      // exactly or bind throws here.
      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tape;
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

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.progress;
      // This child is found as a plain View because its contents are bound separately, and it is
      // null-checked first so that ProgressBarBinding.bind never receives null.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding bindingProgress = ProgressBarBinding.bind(progress);

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.rv_tape;
      RecyclerView rvTape = ViewBindings.findChildViewById(rootView, id);
      if (rvTape == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dostup;
      TextView tvDostup = ViewBindings.findChildViewById(rootView, id);
      if (tvDostup == null) {
        break missingId;
      }

      id = R.id.tv_dostup_description;
      TextView tvDostupDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDostupDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_events;
      TextView tvEmptyEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyEvents == null) {
        break missingId;
      }

      id = R.id.tv_empty_records;
      TextView tvEmptyRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRecords == null) {
        break missingId;
      }

      id = R.id.tv_interesting;
      TextView tvInteresting = ViewBindings.findChildViewById(rootView, id);
      if (tvInteresting == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LoopingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root of another type, even when
      // every child was found.
      return new FragmentOnlineVideoBinding((RelativeLayout) rootView, apcBackToOnline,
          barrierNoMoney, cameraLayout, descriptionNoMoney, flCameras, flEvents, flRecords,
          flSingleCamera, flSingleCameraFull, ivBaby, ivWb, llNoAvailable, llSearch, llTape,
          noMoneyButton, noMoneyContainer, nsvMain, bindingProgress, rvRecords, rvTape, toolbar,
          tvAll, tvCamera, tvDate, tvDostup, tvDostupDescription, tvEmptyEvents, tvEmptyRecords,
          tvInteresting, viewPager);
    }
    // Turns the numeric ID into its resource name for a readable message, such as
    // ru.pelvonor.application.dranorio:id/rv_tape.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the full resource name appended to a
    // fixed prefix, so the caller learns which ID failed instead of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
