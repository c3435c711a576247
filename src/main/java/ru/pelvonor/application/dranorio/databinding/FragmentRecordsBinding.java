/*
 * Wraps the fragment_records layout in an object holding its root FrameLayout, an image view, a
 * ProgressBarBinding made from a child view, a RecyclerView and a ZoomableExoPlayerView. The
 * inflate overloads inflate the layout and forward the root to bind, and bind can also be used on
 * a view inflated elsewhere. bind looks the children up by id in field order and returns an
 * instance only if all four are found. Otherwise it throws a NullPointerException whose message is
 * the first missing resource name.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;
import ru.pelvonor.application.dranorio.ui.online.ZoomableExoPlayerView;

public final class FragmentRecordsBinding implements ViewBinding {
    /**
     * Root view, set by casting the view passed to bind. A layout whose root is not a FrameLayout
     * fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView placeForWatermark;

    /**
     * A nested binding rather than a view. The child with id progress is passed to
     * ProgressBarBinding.bind, and the result is stored here.
     */
    @NonNull
    public final ProgressBarBinding progress;

    @NonNull
    public final RecyclerView recordsRecyclerView;

    @NonNull
    public final ZoomableExoPlayerView zoomPlayerView;

    private FragmentRecordsBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView placeForWatermark, @NonNull ProgressBarBinding progress,
            @NonNull RecyclerView recordsRecyclerView,
            @NonNull ZoomableExoPlayerView zoomPlayerView) {
        this.rootView = rootView;
        this.placeForWatermark = placeForWatermark;
        this.progress = progress;
        this.recordsRecyclerView = recordsRecyclerView;
        this.zoomPlayerView = zoomPlayerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and returns an unattached root. The caller is responsible for
     * adding getRoot to a container.
     */
    @NonNull
    public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate never attaches here, so bind always gets the layout root; attaching is done
        // afterwards by addView. That call needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.place_for_watermark;
            ImageView placeForWatermark = ViewBindings.findChildViewById(rootView, id);
            if (placeForWatermark == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Only reached once the progress view was found non-null. A later missing view still
            // causes the throw below, and this binding is dropped.
            ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

            id = R.id.records_recycler_view;
            RecyclerView recordsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recordsRecyclerView == null) {
                break missingId;
            }

            id = R.id.zoom_player_view;
            // The view with id zoom_player_view must be a ZoomableExoPlayerView. Another class
            // triggers a ClassCastException at this assignment instead of the missing-view
            // exception.
            ZoomableExoPlayerView zoomPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (zoomPlayerView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The progress field receives the nested
            // binding, not the raw view.
            return new FragmentRecordsBinding((FrameLayout) rootView, placeForWatermark,
                    binding_progress, recordsRecyclerView, zoomPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
