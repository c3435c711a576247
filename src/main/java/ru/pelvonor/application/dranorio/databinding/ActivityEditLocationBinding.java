/*
 * Binds the activity_edit_location layout to a typed object whose root is a FrameLayout holding
 * one required child, fContainer1. Both inflate overloads end in bind, which looks the child up by
 * id and then either builds the binding or throws. The one-argument inflate passes no parent and
 * never attaches the view.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelvonor.application.dranorio.R;

/**
 * Holds the views of activity_edit_location: fContainer1 hosts the edit screens.
 */
public final class ActivityEditLocationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fContainer1;

    private ActivityEditLocationBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fContainer1) {
        this.rootView = rootView;
        this.fContainer1 = fContainer1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so LayoutInflater can still build layout
        // params from it, and the view is added by hand only when asked; attachToParent true with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_edit_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditLocationBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the constructor and reaches the throw below,
        // which names the missing view by its resource name.
        missingId: {
            id = R.id.fContainer1;
            FrameLayout fContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (fContainer1 == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new ActivityEditLocationBinding((FrameLayout) rootView, fContainer1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
