/*
 * Binds the dialog_success_message layout, rooted in a LinearLayout, to a finish MaterialButton
 * and two TextViews. Both inflate overloads end in bind. bind looks up btnFinish, tv_description
 * and tv_title in that order and throws a NullPointerException naming the first absent id. When
 * all three exist, it wraps them with the root in a new instance that never changes.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelvonor.application.dranorio.R;

public final class DialogSuccessMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnFinish;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private DialogSuccessMessageBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnFinish, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams from a parent, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, not the parent.
        // Passing parent still lets the inflater build fitting LayoutParams.
        View root = inflater.inflate(R.layout.dialog_success_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuccessMessageBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnFinish;
            MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Otherwise a
            // ClassCastException is thrown here, after all lookups have succeeded.
            return new DialogSuccessMessageBinding((LinearLayout) rootView, btnFinish,
                    tvDescription, tvTitle);
        }
        // For example, if only tv_title is missing, id still holds R.id.tv_title, and
        // getResourceName turns it into the full package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
