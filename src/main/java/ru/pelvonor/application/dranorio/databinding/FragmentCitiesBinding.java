/*
 * Wraps the fragment_cities layout, whose root is a LinearLayout, in a binding that exposes only
 * that root, since no child views are bound. The inflate overloads inflate the layout and pass its
 * root to bind, which checks it against null and casts it.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelvonor.application.dranorio.R;

public final class FragmentCitiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentCitiesBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCitiesBinding bind(@NonNull View rootView) {
        // There are no child lookups here, so the only checks are this null test and the
        // LinearLayout cast below, which throws ClassCastException for any other root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentCitiesBinding((LinearLayout) rootView);
    }
}
