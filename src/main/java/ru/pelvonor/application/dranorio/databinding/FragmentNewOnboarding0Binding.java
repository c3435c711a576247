/*
 * Binds the fragment_new_onboarding_0 layout: inflate builds the tree, and bind finds the image,
 * guideline, linear layout and two text views by id before constructing the holder. The
 * constructor is private and bind throws on the first absent id, so every field of an instance is
 * non-null.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class FragmentNewOnboarding0Binding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    /**
     * A Guideline is a view inside the ConstraintLayout, so it is looked up and required like the
     * visible children.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    /**
     * Only bind calls this; it stores the references it receives unchecked.
     */
    private FragmentNewOnboarding0Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView, @NonNull Guideline guideline,
            @NonNull LinearLayout ll, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv2) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.guideline = guideline;
        this.ll = ll;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must place getRoot() in a hierarchy.
     */
    @NonNull
    public static FragmentNewOnboarding0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewOnboarding0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root's layout params match its type; attaching happens only
        // through the flag below.
        View root = inflater.inflate(R.layout.fragment_new_onboarding_0, parent, false);
        // parent must be non-null when this flag is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks five ids in a fixed order, and the first absent one is the one reported.
     */
    @NonNull
    public static FragmentNewOnboarding0Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.appCompatImageView;
            // A view with this id but the wrong class throws ClassCastException here, before the
            // null check runs.
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.guideline;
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

            // Reached only when all five lookups succeed.
            return new FragmentNewOnboarding0Binding((ConstraintLayout) rootView,
                    appCompatImageView, guideline, ll, tv1, tv2);
        }
        // Example: if ll is the first absent id, the message ends with a name of the form
        // package:id/ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
