/*
 * Binds the fragment_choose_records layout, rooted in a FrameLayout, to an apply Button, an
 * empty-records TextView, three EditTexts and a nested progress binding. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up six ids in a fixed order and wraps the
 * progress view with ProgressBarBinding.bind partway through that sequence. The first id it cannot
 * find aborts with a NullPointerException naming its resource.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

public final class FragmentChooseRecordsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final TextView emptyRecordsTextView;

    @NonNull
    public final EditText etCamera;

    /**
     * Nested binding built from the view with id progress, not that view itself.
     */
    @NonNull
    public final ProgressBarBinding progress;

    @NonNull
    public final EditText recordDate;

    @NonNull
    public final EditText recordTime;

    private FragmentChooseRecordsBinding(@NonNull FrameLayout rootView,
            @NonNull Button applyButton, @NonNull TextView emptyRecordsTextView,
            @NonNull EditText etCamera, @NonNull ProgressBarBinding progress,
            @NonNull EditText recordDate, @NonNull EditText recordTime) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.emptyRecordsTextView = emptyRecordsTextView;
        this.etCamera = etCamera;
        this.progress = progress;
        this.recordDate = recordDate;
        this.recordTime = recordTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, leaving the root detached and without LayoutParams derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root that bind casts to FrameLayout.
        // The parent only contributes LayoutParams.
        View root = inflater.inflate(R.layout.fragment_choose_records, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseRecordsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.apply_button;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.empty_records_text_view;
            TextView emptyRecordsTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyRecordsTextView == null) {
                break missingId;
            }

            id = R.id.etCamera;
            EditText etCamera = ViewBindings.findChildViewById(rootView, id);
            if (etCamera == null) {
                break missingId;
            }

            id = R.id.progress;
            // Kept as a plain View since it is handed straight to ProgressBarBinding.bind.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Runs before record_date and record_time are checked, so it executes even when one of
            // those is missing and the method then throws.
            ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

            id = R.id.record_date;
            EditText recordDate = ViewBindings.findChildViewById(rootView, id);
            if (recordDate == null) {
                break missingId;
            }

            id = R.id.record_time;
            EditText recordTime = ViewBindings.findChildViewById(rootView, id);
            if (recordTime == null) {
                break missingId;
            }

            // All six ids resolved. Construction needs a FrameLayout root for the cast.
            return new FragmentChooseRecordsBinding((FrameLayout) rootView, applyButton,
                    emptyRecordsTextView, etCamera, binding_progress, recordDate, recordTime);
        }
        // For example, if record_time is absent, id equals R.id.record_time and the message names
        // it, since every earlier lookup succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
