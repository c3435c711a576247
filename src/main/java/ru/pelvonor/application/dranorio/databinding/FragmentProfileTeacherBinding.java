/*
 * Wraps the fragment_profile_teacher layout in an object that holds its root ConstraintLayout and
 * twenty-one child views as typed final fields. These are a logout button, a ConstraintLayout
 * named cvLineChart, an image button, a progress bar, a toolbar, twelve text views and four plain
 * views. The inflate overloads inflate the layout and pass its root to bind; bind can also be
 * called directly on a view inflated elsewhere. bind resolves each child by id in a fixed order
 * and builds the instance only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelvonor.application.dranorio.R;

public final class FragmentProfileTeacherBinding implements ViewBinding {
    /**
     * Root view, obtained by casting whatever bind receives. Passing a view that is not a
     * ConstraintLayout fails with a ClassCastException before any field is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnLogout;

    /**
     * Typed as ConstraintLayout, so the view with id cv_line_chart must be that class. A different
     * class fails in bind at the assignment from the generic lookup.
     */
    @NonNull
    public final ConstraintLayout cvLineChart;

    @NonNull
    public final ImageButton ibEdit;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAboutIncome;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHowToGainMaximum;

    @NonNull
    public final TextView tvHowToGetMoney;

    @NonNull
    public final TextView tvParentsReward;

    @NonNull
    public final TextView tvParentsTotal;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPotentialReward;

    @NonNull
    public final TextView tvSubscribersReward;

    @NonNull
    public final TextView tvSubscribersTotal;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalReward;

    /**
     * Declared as plain View, so any view class with id v_parents_line is accepted. The same holds
     * for the other three line fields below.
     */
    @NonNull
    public final View vParentsLine;

    @NonNull
    public final View vPotentialLine;

    @NonNull
    public final View vSubscribersLine;

    @NonNull
    public final View vTotalLine;

    /**
     * Private; the only caller is bind, which supplies the twenty-two arguments in the same order
     * as the fields, each already checked for null.
     */
    private FragmentProfileTeacherBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnLogout, @NonNull ConstraintLayout cvLineChart,
            @NonNull ImageButton ibEdit, @NonNull ProgressBar pbLoading, @NonNull Toolbar toolbar,
            @NonNull TextView tvAboutIncome, @NonNull TextView tvDate,
            @NonNull TextView tvHowToGainMaximum, @NonNull TextView tvHowToGetMoney,
            @NonNull TextView tvParentsReward, @NonNull TextView tvParentsTotal,
            @NonNull TextView tvPhone, @NonNull TextView tvPotentialReward,
            @NonNull TextView tvSubscribersReward, @NonNull TextView tvSubscribersTotal,
            @NonNull TextView tvTotal, @NonNull TextView tvTotalReward, @NonNull View vParentsLine,
            @NonNull View vPotentialLine, @NonNull View vSubscribersLine,
            @NonNull View vTotalLine) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.cvLineChart = cvLineChart;
        this.ibEdit = ibEdit;
        this.pbLoading = pbLoading;
        this.toolbar = toolbar;
        this.tvAboutIncome = tvAboutIncome;
        this.tvDate = tvDate;
        this.tvHowToGainMaximum = tvHowToGainMaximum;
        this.tvHowToGetMoney = tvHowToGetMoney;
        this.tvParentsReward = tvParentsReward;
        this.tvParentsTotal = tvParentsTotal;
        this.tvPhone = tvPhone;
        this.tvPotentialReward = tvPotentialReward;
        this.tvSubscribersReward = tvSubscribersReward;
        this.tvSubscribersTotal = tvSubscribersTotal;
        this.tvTotal = tvTotal;
        this.tvTotalReward = tvTotalReward;
        this.vParentsLine = vParentsLine;
        this.vPotentialLine = vPotentialLine;
        this.vSubscribersLine = vSubscribersLine;
        this.vTotalLine = vTotalLine;
    }

    /**
     * Returns the root with its narrowed ConstraintLayout type, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The root then gets no layout
     * parameters derived from a parent, and the caller must add it to a view tree itself.
     */
    @NonNull
    public static FragmentProfileTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attaching off, even when attachToParent is true. With attaching on,
        // inflate would return the parent instead of the layout root, and bind would then search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_profile_teacher, parent, false);
        // When attachToParent is true, parent must not be null, or addView is called on null. The
        // root is added before bind runs, so a bind failure still leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileTeacherBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step stores the id before looking it up, so on leaving the block id names the view
        // that was missing. Views are checked in field order. For example, if only tv_date is
        // absent, the eight earlier lookups succeed, id holds R.id.tv_date, and the twelve later
        // lookups are skipped.
        missingId: {
            id = R.id.btn_logout;
            // findChildViewById searches the views under rootView, not other layouts. A toolbar id
            // shared with another screen therefore only matches the toolbar inside this root.
            MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            // The generic lookup returns whatever view carries the id. If it is not a
            // ConstraintLayout, this assignment throws a ClassCastException rather than the
            // missing-view exception below.
            id = R.id.cv_line_chart;
            ConstraintLayout cvLineChart = ViewBindings.findChildViewById(rootView, id);
            if (cvLineChart == null) {
                break missingId;
            }

            id = R.id.ib_edit;
            ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
            if (ibEdit == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_about_income;
            TextView tvAboutIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutIncome == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_how_to_gain_maximum;
            TextView tvHowToGainMaximum = ViewBindings.findChildViewById(rootView, id);
            if (tvHowToGainMaximum == null) {
                break missingId;
            }

            id = R.id.tv_how_to_get_money;
            TextView tvHowToGetMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvHowToGetMoney == null) {
                break missingId;
            }

            id = R.id.tv_parents_reward;
            TextView tvParentsReward = ViewBindings.findChildViewById(rootView, id);
            if (tvParentsReward == null) {
                break missingId;
            }

            id = R.id.tv_parents_total;
            TextView tvParentsTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvParentsTotal == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_potential_reward;
            TextView tvPotentialReward = ViewBindings.findChildViewById(rootView, id);
            if (tvPotentialReward == null) {
                break missingId;
            }

            id = R.id.tv_subscribers_reward;
            TextView tvSubscribersReward = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribersReward == null) {
                break missingId;
            }

            id = R.id.tv_subscribers_total;
            TextView tvSubscribersTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribersTotal == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_reward;
            TextView tvTotalReward = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalReward == null) {
                break missingId;
            }

            id = R.id.v_parents_line;
            View vParentsLine = ViewBindings.findChildViewById(rootView, id);
            if (vParentsLine == null) {
                break missingId;
            }

            id = R.id.v_potential_line;
            View vPotentialLine = ViewBindings.findChildViewById(rootView, id);
            if (vPotentialLine == null) {
                break missingId;
            }

            id = R.id.v_subscribers_line;
            View vSubscribersLine = ViewBindings.findChildViewById(rootView, id);
            if (vSubscribersLine == null) {
                break missingId;
            }

            id = R.id.v_total_line;
            View vTotalLine = ViewBindings.findChildViewById(rootView, id);
            if (vTotalLine == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups returned non-null views. This is the
            // single way an instance is created, so every public field is guaranteed non-null.
            return new FragmentProfileTeacherBinding((ConstraintLayout) rootView, btnLogout,
                    cvLineChart, ibEdit, pbLoading, toolbar, tvAboutIncome, tvDate,
                    tvHowToGainMaximum, tvHowToGetMoney, tvParentsReward, tvParentsTotal, tvPhone,
                    tvPotentialReward, tvSubscribersReward, tvSubscribersTotal, tvTotal,
                    tvTotalReward, vParentsLine, vPotentialLine, vSubscribersLine, vTotalLine);
        }
        // Turns the numeric id into its full resource name for the message, e.g.
        // "ru.pelvonor.application.dranorio:id/tv_date".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers catching that type also catch a layout
        // missing a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
