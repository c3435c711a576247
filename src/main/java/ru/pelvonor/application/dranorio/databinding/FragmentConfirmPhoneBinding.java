/*
 * Binds the fragment_confirm_phone layout, rooted in a FrameLayout, to a clear ImageButton, two
 * TextViews, a LinePinField from the pinedittextfield library and a nested progress binding.
 * Either inflate overload inflates the layout and ends in bind. bind resolves five ids in a fixed
 * order and wraps the progress view with ProgressBarBinding.bind. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.LinePinField;

import ru.pelvonor.application.dranorio.R;

public final class FragmentConfirmPhoneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton clearSmsFieldButton;

    @NonNull
    public final TextView codeResendView;

    @NonNull
    public final TextView codeTextView;

    @NonNull
    public final ProgressBarBinding progress;

    /**
     * Typed as LinePinField, so the smsCodeField entry in the layout must be that widget or a
     * subclass for the implicit cast in bind to succeed.
     */
    @NonNull
    public final LinePinField smsCodeField;

    private FragmentConfirmPhoneBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton clearSmsFieldButton, @NonNull TextView codeResendView,
            @NonNull TextView codeTextView, @NonNull ProgressBarBinding progress,
            @NonNull LinePinField smsCodeField) {
        this.rootView = rootView;
        this.clearSmsFieldButton = clearSmsFieldButton;
        this.codeResendView = codeResendView;
        this.codeTextView = codeTextView;
        this.progress = progress;
        this.smsCodeField = smsCodeField;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without LayoutParams derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than the parent because attachToRoot is false. The parent
        // only shapes LayoutParams.
        View root = inflater.inflate(R.layout.fragment_confirm_phone, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmPhoneBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.clear_sms_field_button;
            ImageButton clearSmsFieldButton = ViewBindings.findChildViewById(rootView, id);
            if (clearSmsFieldButton == null) {
                break missingId;
            }

            id = R.id.code_resend_view;
            TextView codeResendView = ViewBindings.findChildViewById(rootView, id);
            if (codeResendView == null) {
                break missingId;
            }

            id = R.id.codeTextView;
            TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
            if (codeTextView == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Built before smsCodeField is looked up, so it runs even if that last lookup then
            // fails.
            ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

            id = R.id.smsCodeField;
            LinePinField smsCodeField = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeField == null) {
                break missingId;
            }

            // Reached only with all five ids resolved. The cast requires a FrameLayout root.
            return new FragmentConfirmPhoneBinding((FrameLayout) rootView, clearSmsFieldButton,
                    codeResendView, codeTextView, binding_progress, smsCodeField);
        }
        // If only smsCodeField is missing, id holds R.id.smsCodeField, and getResourceName gives
        // its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
