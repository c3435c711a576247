/*
 * Looks up the views of the fragment_moderation layout once and keeps them as typed, non-null
 * fields, so callers can reach each button, card, text field, list and toolbar without doing their
 * own id lookups. Either inflate overload builds the view tree from the layout and hands its root
 * to bind. bind finds each required child by id and only then calls the private constructor.
 * Because the constructor is private and bind stops at the first absent view, every instance has
 * all of its fields set. The object holds no other state and does not follow later changes to the
 * tree.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.pelvonor.application.dranorio.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root view
 * through getRoot.
 */
public final class FragmentModerationBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts it to ConstraintLayout, so the layout's top element must
     * be one, or that cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContact;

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
    public final CardView cvTimer;

    @NonNull
    public final CardView cvTimerFinished;

    @NonNull
    public final EditText etPromocode;

    @NonNull
    public final FloatingActionButton fabSupport;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final ImageView ivTimer;

    @NonNull
    public final RecyclerView rvFaq;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvPromocode;

    @NonNull
    public final TextView tvPromocodeDescription;

    @NonNull
    public final TextView tvReferralDescription;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView tvTimerDescription;

    /**
     * Private, so bind is the only way to build an instance. It stores the references it receives
     * and does no checks of its own.
     */
    private FragmentModerationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContact, @NonNull MaterialButton btnCopy,
            @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnShare,
            @NonNull MaterialButton btnUsePromocode, @NonNull CardView cvPromocode,
            @NonNull CardView cvReferral, @NonNull CardView cvTimer,
            @NonNull CardView cvTimerFinished, @NonNull EditText etPromocode,
            @NonNull FloatingActionButton fabSupport, @NonNull AppCompatImageView ivShare,
            @NonNull ImageView ivTimer, @NonNull RecyclerView rvFaq, @NonNull Toolbar toolbar,
            @NonNull TextView tvCode, @NonNull TextView tvPromocode,
            @NonNull TextView tvPromocodeDescription, @NonNull TextView tvReferralDescription,
            @NonNull TextView tvTimer, @NonNull TextView tvTimerDescription) {
        this.rootView = rootView;
        this.btnContact = btnContact;
        this.btnCopy = btnCopy;
        this.btnLogout = btnLogout;
        this.btnShare = btnShare;
        this.btnUsePromocode = btnUsePromocode;
        this.cvPromocode = cvPromocode;
        this.cvReferral = cvReferral;
        this.cvTimer = cvTimer;
        this.cvTimerFinished = cvTimerFinished;
        this.etPromocode = etPromocode;
        this.fabSupport = fabSupport;
        this.ivShare = ivShare;
        this.ivTimer = ivTimer;
        this.rvFaq = rvFaq;
        this.toolbar = toolbar;
        this.tvCode = tvCode;
        this.tvPromocode = tvPromocode;
        this.tvPromocodeDescription = tvPromocodeDescription;
        this.tvReferralDescription = tvReferralDescription;
        this.tvTimer = tvTimer;
        this.tvTimerDescription = tvTimerDescription;
    }

    /**
     * Returns the same root that was passed to bind, typed as ConstraintLayout, so callers need no
     * cast to use it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout attributes get no parent to resolve against and the
     * tree is left unattached. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentModerationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModerationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root that match the
        // parent's type. Attaching is deliberately left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_moderation, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required child is missing, the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry these ids, not only one produced by inflate. It
     * checks 21 ids in a fixed order and returns only when all of them are found.
     */
    @NonNull
    public static FragmentModerationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_contact;
            // findChildViewById looks below rootView and returns the match cast to the declared
            // variable type. A view that has this id but a different class throws
            // ClassCastException here instead of reaching the null check.
            MaterialButton btnContact = ViewBindings.findChildViewById(rootView, id);
            // id is set before each lookup, so at a break it still names the view that was not
            // found. Example: if only btn_logout is absent, the first two checks pass, id becomes
            // R.id.btn_logout, and that id is the one reported.
            if (btnContact == null) {
                break missingId;
            }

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

            id = R.id.cv_timer;
            CardView cvTimer = ViewBindings.findChildViewById(rootView, id);
            if (cvTimer == null) {
                break missingId;
            }

            id = R.id.cv_timer_finished;
            CardView cvTimerFinished = ViewBindings.findChildViewById(rootView, id);
            if (cvTimerFinished == null) {
                break missingId;
            }

            id = R.id.et_promocode;
            EditText etPromocode = ViewBindings.findChildViewById(rootView, id);
            if (etPromocode == null) {
                break missingId;
            }

            id = R.id.fab_support;
            FloatingActionButton fabSupport = ViewBindings.findChildViewById(rootView, id);
            if (fabSupport == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_timer;
            ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
            if (ivTimer == null) {
                break missingId;
            }

            id = R.id.rv_faq;
            // Only the RecyclerView itself is bound here; this method sets no adapter or layout
            // manager on it.
            RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
            if (rvFaq == null) {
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

            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.tv_timer_description;
            TextView tvTimerDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerDescription == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeed. The root is cast after the child checks,
            // so a root of the wrong type fails only when no id was missing.
            return new FragmentModerationBinding((ConstraintLayout) rootView, btnContact, btnCopy,
                    btnLogout, btnShare, btnUsePromocode, cvPromocode, cvReferral, cvTimer,
                    cvTimerFinished, etPromocode, fabSupport, ivShare, ivTimer, rvFaq, toolbar,
                    tvCode, tvPromocode, tvPromocodeDescription, tvReferralDescription, tvTimer,
                    tvTimerDescription);
        }
        // Control reaches this line only through a break. getResourceName turns the numeric id
        // into a name of the form package:id/entry, so for the example above the message ends in
        // id/btn_logout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception, rather than returning null, means callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
