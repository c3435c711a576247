/*
 * Wraps the fragment_promocode layout in an object holding its root LinearLayout, a text view, a
 * button, an image button, and a ProgressBarBinding built from a child view. Both inflate
 * overloads inflate the layout and hand its root to bind, which resolves the four children in
 * order. bind throws a NullPointerException naming the first absent id; on success every field is
 * non-null.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class FragmentPromocodeBinding implements ViewBinding {
    /**
     * Root view, cast from the view passed to bind. A root that is not a LinearLayout causes a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a ProgressBarBinding, not a view. bind creates it by passing the child with id
     * progress_bar to ProgressBarBinding.bind.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final TextView promocodeTextView;

    @NonNull
    public final Button referralButton;

    @NonNull
    public final ImageButton sharePromocodeButton;

    private FragmentPromocodeBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBarBinding progressBar, @NonNull TextView promocodeTextView,
            @NonNull Button referralButton, @NonNull ImageButton sharePromocodeButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.promocodeTextView = promocodeTextView;
        this.referralButton = referralButton;
        this.sharePromocodeButton = sharePromocodeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root has no parent and no layout parameters
     * taken from one.
     */
    @NonNull
    public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off in inflate itself, so the returned view is the layout root that
        // bind expects. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_promocode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromocodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Built immediately after the progress_bar view is found, before the other three
            // lookups. If a later lookup fails, this nested binding is discarded along with the
            // exception.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.promocode_text_view;
            TextView promocodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (promocodeTextView == null) {
                break missingId;
            }

            id = R.id.referral_button;
            Button referralButton = ViewBindings.findChildViewById(rootView, id);
            if (referralButton == null) {
                break missingId;
            }

            id = R.id.share_promocode_button;
            ImageButton sharePromocodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sharePromocodeButton == null) {
                break missingId;
            }

            // Uses the nested binding object, not the raw progress_bar view, for the progressBar
            // field.
            return new FragmentPromocodeBinding((LinearLayout) rootView, binding_progressBar,
                    promocodeTextView, referralButton, sharePromocodeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
