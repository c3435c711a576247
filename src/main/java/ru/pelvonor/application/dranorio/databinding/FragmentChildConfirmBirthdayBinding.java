/*
 * Binds the fragment_child_confirm_birthday layout, rooted in a FrameLayout. It covers the name
 * and birthday input fields with their TextInputLayout wrappers, a confirm Button, two TextViews
 * and a nested progress binding. Either inflate overload inflates the layout and hands the root to
 * bind, which resolves eight ids in a fixed order. For the progress id it does not keep the raw
 * view; it passes it to ProgressBarBinding.bind and stores the result. Any missing id stops
 * construction with a NullPointerException naming that resource, so a returned instance has every
 * field set.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.pelvonor.application.dranorio.R;

public final class FragmentChildConfirmBirthdayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextInputEditText birthdayEdit;

    @NonNull
    public final TextInputLayout birthdayInputLayout;

    /**
     * Typed as AppCompatEditText, unlike birthdayEdit, which is a TextInputEditText. The layout
     * entries must match these types, or the implicit cast in bind fails.
     */
    @NonNull
    public final AppCompatEditText childNameEditText;

    @NonNull
    public final TextInputLayout childNameInputLayout;

    @NonNull
    public final Button confirm;

    @NonNull
    public final TextView confitmTitle;

    @NonNull
    public final TextView helpText;

    /**
     * Holds the binding produced by ProgressBarBinding.bind for the view with id progress, not the
     * view itself.
     */
    @NonNull
    public final ProgressBarBinding progress;

    private FragmentChildConfirmBirthdayBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputEditText birthdayEdit,
            @NonNull TextInputLayout birthdayInputLayout,
            @NonNull AppCompatEditText childNameEditText,
            @NonNull TextInputLayout childNameInputLayout, @NonNull Button confirm,
            @NonNull TextView confitmTitle, @NonNull TextView helpText,
            @NonNull ProgressBarBinding progress) {
        this.rootView = rootView;
        this.birthdayEdit = birthdayEdit;
        this.birthdayInputLayout = birthdayInputLayout;
        this.childNameEditText = childNameEditText;
        this.childNameInputLayout = childNameInputLayout;
        this.confirm = confirm;
        this.confitmTitle = confitmTitle;
        this.helpText = helpText;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildConfirmBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without LayoutParams derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildConfirmBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the FrameLayout root itself, which bind
        // requires. The parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_child_confirm_birthday, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildConfirmBirthdayBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.birthday_edit;
            TextInputEditText birthdayEdit = ViewBindings.findChildViewById(rootView, id);
            if (birthdayEdit == null) {
                break missingId;
            }

            id = R.id.birthday_input_layout;
            TextInputLayout birthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdayInputLayout == null) {
                break missingId;
            }

            id = R.id.child_name_edit_text;
            AppCompatEditText childNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (childNameEditText == null) {
                break missingId;
            }

            id = R.id.child_name_input_layout;
            TextInputLayout childNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (childNameInputLayout == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.confitm_title;
            TextView confitmTitle = ViewBindings.findChildViewById(rootView, id);
            if (confitmTitle == null) {
                break missingId;
            }

            id = R.id.help_text;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.progress;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Runs only after the progress view was found and before construction. Any exception
            // thrown inside this nested bind propagates out of this method.
            ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

            // All eight lookups passed. The cast requires a FrameLayout root.
            return new FragmentChildConfirmBirthdayBinding((FrameLayout) rootView, birthdayEdit,
                    birthdayInputLayout, childNameEditText, childNameInputLayout, confirm,
                    confitmTitle, helpText, binding_progress);
        }
        // For instance, if every view is present except help_text, id was last set to
        // R.id.help_text, and the progress lookup after it never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
