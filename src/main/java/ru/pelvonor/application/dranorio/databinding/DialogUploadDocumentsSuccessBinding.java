/*
 * Binds the dialog_upload_documents_success layout, rooted in a LinearLayout, to its two
 * MaterialButtons. Either inflate overload inflates the layout and passes its root to bind. bind
 * checks btnAddNewKid first and btnFinish second, so when both are absent the error names
 * btnAddNewKid.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelvonor.application.dranorio.R;

public final class DialogUploadDocumentsSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnAddNewKid;

    @NonNull
    public final MaterialButton btnFinish;

    private DialogUploadDocumentsSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnAddNewKid, @NonNull MaterialButton btnFinish) {
        this.rootView = rootView;
        this.btnAddNewKid = btnAddNewKid;
        this.btnFinish = btnFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadDocumentsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadDocumentsSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the root, not the parent, comes back for bind. The parent
        // only shapes the LayoutParams.
        View root = inflater.inflate(R.layout.dialog_upload_documents_success, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; a true flag with a null parent fails on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadDocumentsSuccessBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // findChildViewById searches the children of rootView, so the root itself never
            // matches an id.
            id = R.id.btnAddNewKid;
            MaterialButton btnAddNewKid = ViewBindings.findChildViewById(rootView, id);
            if (btnAddNewKid == null) {
                break missingId;
            }

            id = R.id.btnFinish;
            MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            // Both buttons were found. The root must be a LinearLayout for this cast to succeed.
            return new DialogUploadDocumentsSuccessBinding((LinearLayout) rootView, btnAddNewKid,
                    btnFinish);
        }
        // id is the last value assigned before the break, so it identifies the missing button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
