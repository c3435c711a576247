/*
 * Binds the dialog_wrong_device_used_account layout, rooted in a CardView, to two Buttons and
 * three TextViews. One of the TextViews, btnClose, is typed as a TextView rather than a Button.
 * Inflation goes through the three-argument inflate, which returns through bind. bind resolves the
 * five ids in declaration order and throws a NullPointerException with the resource name of the
 * first one it cannot find, so a returned instance has every field set.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class DialogWrongDeviceUsedAccountBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnChangePassword;

    /**
     * Declared as TextView, so the btn_close entry in the layout only needs to be a TextView or a
     * subclass. A Button also fits, since Button extends TextView.
     */
    @NonNull
    public final TextView btnClose;

    @NonNull
    public final Button btnShareAccess;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private DialogWrongDeviceUsedAccountBinding(@NonNull CardView rootView,
            @NonNull Button btnChangePassword, @NonNull TextView btnClose,
            @NonNull Button btnShareAccess, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnChangePassword = btnChangePassword;
        this.btnClose = btnClose;
        this.btnShareAccess = btnShareAccess;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWrongDeviceUsedAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWrongDeviceUsedAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive LayoutParams. Attaching here would make inflate return
        // the parent, but bind expects the layout root.
        View root = inflater.inflate(R.layout.dialog_wrong_device_used_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view throws while the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static DialogWrongDeviceUsedAccountBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_change_password;
            Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassword == null) {
                break missingId;
            }

            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_share_access;
            Button btnShareAccess = ViewBindings.findChildViewById(rootView, id);
            if (btnShareAccess == null) {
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

            // The cast assumes a CardView root; any other root type throws ClassCastException
            // here.
            return new DialogWrongDeviceUsedAccountBinding((CardView) rootView, btnChangePassword,
                    btnClose, btnShareAccess, tvDescription, tvTitle);
        }
        // For example, if btn_change_password and btn_close are present but btn_share_access is
        // missing, id ends at R.id.btn_share_access and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
