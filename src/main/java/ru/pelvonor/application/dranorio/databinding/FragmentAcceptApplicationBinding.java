/*
 * Binds the fragment_accept_application layout, rooted in a LinearLayout, to a message TextView, a
 * continue Button and a logo ImageView. Callers inflate through either inflate overload or bind an
 * existing root. bind checks accept_message_text_view, continue_button and ic_logo in that order.
 * The first absent id aborts with a NullPointerException carrying its resource name.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class FragmentAcceptApplicationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView acceptMessageTextView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final ImageView icLogo;

    private FragmentAcceptApplicationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView acceptMessageTextView, @NonNull Button continueButton,
            @NonNull ImageView icLogo) {
        this.rootView = rootView;
        this.acceptMessageTextView = acceptMessageTextView;
        this.continueButton = continueButton;
        this.icLogo = icLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAcceptApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is created detached and without LayoutParams
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcceptApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value, so bind sees the expected
        // LinearLayout.
        View root = inflater.inflate(R.layout.fragment_accept_application, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, before any view lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcceptApplicationBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.accept_message_text_view;
            TextView acceptMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (acceptMessageTextView == null) {
                break missingId;
            }

            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.ic_logo;
            ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
            if (icLogo == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast needs a LinearLayout root.
            return new FragmentAcceptApplicationBinding((LinearLayout) rootView,
                    acceptMessageTextView, continueButton, icLogo);
        }
        // If only ic_logo is missing, id still holds R.id.ic_logo from the last assignment before
        // the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
