/*
 * Binds the fragment_new_onboarding_1 layout: inflate builds the tree, and bind requires a
 * guideline, a linear layout and four text views, found by id in that order, before calling the
 * private constructor. Any instance therefore holds six non-null child references plus the
 * ConstraintLayout root.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

/**
 * Uses the same guideline, ll, tv1 and tv2 id names as the page-0 binding. Lookups only search
 * below the root passed in, so the two trees do not interfere.
 */
public final class FragmentNewOnboarding1Binding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tv4;

    /**
     * Private; bind is the only caller, and it has already checked every argument for null.
     */
    private FragmentNewOnboarding1Binding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull LinearLayout ll, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
            @NonNull AppCompatTextView tv4) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ll = ll;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given and nothing is attached, so the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentNewOnboarding1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_new_onboarding_1, parent, false);
        // When this flag is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks six ids in a fixed order. When several are missing, the first one in that order is
     * named.
     */
    @NonNull
    public static FragmentNewOnboarding1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.guideline;
            // The match comes back cast to Guideline. A view with this id but another class throws
            // ClassCastException before the null check.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tv1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root cast happens last, so a wrong
            // root type surfaces only when every child was found.
            return new FragmentNewOnboarding1Binding((ConstraintLayout) rootView, guideline, ll,
                    tv1, tv2, tv3, tv4);
        }
        // Example: if tv3 is the first absent id, id still equals R.id.tv3 and the message ends
        // with a name of the form package:id/tv3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
