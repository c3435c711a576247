/*
 * Binds the dialog_subscriber_add layout, whose root is a CardView, to typed public fields so
 * callers avoid repeated view lookups. Either inflate overload inflates the layout and hands its
 * root to bind, or a caller can pass an already inflated root to bind directly. bind looks up five
 * children in a fixed order. The first child it cannot find aborts construction with a
 * NullPointerException naming that resource. An instance only holds these view references and
 * never changes after construction.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class DialogSubscriberAddBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnAnswer;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout phoneNumberContainer;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private DialogSubscriberAddBinding(@NonNull CardView rootView, @NonNull Button btnAnswer,
            @NonNull EditText etPhone, @NonNull LinearLayout phoneNumberContainer,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAnswer = btnAnswer;
        this.etPhone = etPhone;
        this.phoneNumberContainer = phoneNumberContainer;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriberAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
        // the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriberAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. Attaching is
        // left to the next step because inflating with attach set to true would return the parent,
        // while bind needs the layout's own root.
        View root = inflater.inflate(R.layout.dialog_subscriber_add, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscriberAddBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_answer;
            Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnAnswer == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.phoneNumberContainer;
            LinearLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberContainer == null) {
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

            // All five views were found. The cast assumes the layout root is a CardView and throws
            // ClassCastException for any other root type.
            return new DialogSubscriberAddBinding((CardView) rootView, btnAnswer, etPhone,
                    phoneNumberContainer, tvDescription, tvTitle);
        }
        // Reached only through a break. For example, if btn_answer is present but et_phone is
        // absent, id is left at R.id.et_phone and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
