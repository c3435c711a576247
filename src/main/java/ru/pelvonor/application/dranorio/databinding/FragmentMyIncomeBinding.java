/*
 * Looks up the views of the fragment_my_income layout once and keeps them as typed, non-null
 * fields: two buttons, an image, two progress bars, a nested layout, a scroll view, a divider and
 * twelve text views. Either inflate overload builds the tree and passes its root to bind. bind
 * checks every required id in a fixed order and constructs the object only when all are present.
 * Any instance therefore has every field set. Nothing else is stored, and later changes to the
 * tree are not tracked.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

/**
 * Implements ViewBinding, so generic callers can reach the RelativeLayout root through getRoot.
 */
public final class FragmentMyIncomeBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be one, or that cast
     * throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final, written once by the constructor, and already checked for
     * null by bind.
     */
    @NonNull
    public final Button btnContact;

    @NonNull
    public final Button btnGetMaximum;

    @NonNull
    public final ImageView ivBell;

    @NonNull
    public final ProgressBar pbIncome;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * rlTip has the same class as the root but is a separate view. It is found among the root's
     * descendants by its own id.
     */
    @NonNull
    public final RelativeLayout rlTip;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDetalization;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvMaxIncome;

    @NonNull
    public final TextView tvParents;

    @NonNull
    public final TextView tvParentsReward;

    @NonNull
    public final TextView tvPeriodDates;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvSubscribers;

    @NonNull
    public final TextView tvSubscribersReward;

    @NonNull
    public final TextView tvWithdrawalInstruction;

    @NonNull
    public final TextView tvYourIncome;

    /**
     * Typed as plain View, so the lookup for v_divider accepts a view of any class.
     */
    @NonNull
    public final View vDivider;

    /**
     * Private, so bind is the only way to create an instance. It stores the references it receives
     * without checking them.
     */
    private FragmentMyIncomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContact,
            @NonNull Button btnGetMaximum, @NonNull ImageView ivBell, @NonNull ProgressBar pbIncome,
            @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlTip,
            @NonNull ScrollView svContent, @NonNull TextView tvDescription,
            @NonNull TextView tvDetalization, @NonNull TextView tvIncome,
            @NonNull TextView tvMaxIncome, @NonNull TextView tvParents,
            @NonNull TextView tvParentsReward, @NonNull TextView tvPeriodDates,
            @NonNull TextView tvReward, @NonNull TextView tvSubscribers,
            @NonNull TextView tvSubscribersReward, @NonNull TextView tvWithdrawalInstruction,
            @NonNull TextView tvYourIncome, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnContact = btnContact;
        this.btnGetMaximum = btnGetMaximum;
        this.ivBell = ivBell;
        this.pbIncome = pbIncome;
        this.pbLoading = pbLoading;
        this.rlTip = rlTip;
        this.svContent = svContent;
        this.tvDescription = tvDescription;
        this.tvDetalization = tvDetalization;
        this.tvIncome = tvIncome;
        this.tvMaxIncome = tvMaxIncome;
        this.tvParents = tvParents;
        this.tvParentsReward = tvParentsReward;
        this.tvPeriodDates = tvPeriodDates;
        this.tvReward = tvReward;
        this.tvSubscribers = tvSubscribers;
        this.tvSubscribersReward = tvSubscribersReward;
        this.tvWithdrawalInstruction = tvWithdrawalInstruction;
        this.tvYourIncome = tvYourIncome;
        this.vDivider = vDivider;
    }

    /**
     * Returns the root passed to bind, already typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and its layout attributes have nothing
     * to resolve against. The caller must add getRoot() to a view hierarchy.
     */
    @NonNull
    public static FragmentMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout params match the parent's type, but passes false so
        // that attaching stays under the control of the flag below.
        View root = inflater.inflate(R.layout.fragment_my_income, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView. A missing child therefore throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Checks 20 ids in a fixed order. When several are absent, only the first one in this order is
     * reported.
     */
    @NonNull
    public static FragmentMyIncomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_contact;
            // The found view comes back cast to Button. A view with this id but an unrelated class
            // throws ClassCastException at this line rather than reaching the null check.
            Button btnContact = ViewBindings.findChildViewById(rootView, id);
            // id already holds R.id.btn_contact at this point, so a break here reports that name.
            // The same pattern holds for each later check.
            if (btnContact == null) {
                break missingId;
            }

            id = R.id.btn_get_maximum;
            Button btnGetMaximum = ViewBindings.findChildViewById(rootView, id);
            if (btnGetMaximum == null) {
                break missingId;
            }

            id = R.id.iv_bell;
            ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
            if (ivBell == null) {
                break missingId;
            }

            id = R.id.pb_income;
            // pb_income and pb_loading are distinct ids, so the two ProgressBar fields always
            // refer to whichever views carry those ids.
            ProgressBar pbIncome = ViewBindings.findChildViewById(rootView, id);
            if (pbIncome == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rl_tip;
            RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.sv_content;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_detalization;
            TextView tvDetalization = ViewBindings.findChildViewById(rootView, id);
            if (tvDetalization == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_max_income;
            TextView tvMaxIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxIncome == null) {
                break missingId;
            }

            id = R.id.tv_parents;
            TextView tvParents = ViewBindings.findChildViewById(rootView, id);
            if (tvParents == null) {
                break missingId;
            }

            id = R.id.tv_parents_reward;
            TextView tvParentsReward = ViewBindings.findChildViewById(rootView, id);
            if (tvParentsReward == null) {
                break missingId;
            }

            id = R.id.tv_period_dates;
            TextView tvPeriodDates = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodDates == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_subscribers;
            TextView tvSubscribers = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribers == null) {
                break missingId;
            }

            id = R.id.tv_subscribers_reward;
            TextView tvSubscribersReward = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribersReward == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_instruction;
            TextView tvWithdrawalInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawalInstruction == null) {
                break missingId;
            }

            id = R.id.tv_your_income;
            TextView tvYourIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvYourIncome == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only when all 20 lookups succeed. The root cast happens after the child
            // checks, so a root of the wrong type fails only when no id was missing.
            return new FragmentMyIncomeBinding((RelativeLayout) rootView, btnContact, btnGetMaximum,
                    ivBell, pbIncome, pbLoading, rlTip, svContent, tvDescription, tvDetalization,
                    tvIncome, tvMaxIncome, tvParents, tvParentsReward, tvPeriodDates, tvReward,
                    tvSubscribers, tvSubscribersReward, tvWithdrawalInstruction, tvYourIncome,
                    vDivider);
        }
        // Reached only through a break. Example: if tv_reward is the first absent id, id equals
        // R.id.tv_reward and getResourceName yields a name of the form package:id/tv_reward for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding is ever returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
