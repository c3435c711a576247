/*
 * Wraps the fragment_registration_choose_location layout in an object exposing its root
 * CoordinatorLayout and nine children as typed final fields. These are a search field, three image
 * buttons, a progress bar, a RecyclerView inside a SwipeRefreshLayout's id space, and two text
 * views. Callers get an instance from either inflate overload or from bind on an existing view;
 * both inflate paths end in bind. bind resolves each id in a fixed order, stopping at the first
 * one not found. It then throws a NullPointerException carrying that id's resource name. A
 * returned binding therefore always has all nine views set.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.pelvonor.application.dranorio.R;

public final class FragmentRegistrationChooseLocationBinding implements ViewBinding {
    /**
     * Root of the layout, obtained by casting the view given to bind. A root that is not a
     * CoordinatorLayout throws a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed as TextInputEditText, so the view with id et_search must be that class or a subclass.
     * Otherwise bind fails with a ClassCastException at its lookup.
     */
    @NonNull
    public final TextInputEditText etSearch;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibCloseSearch;

    @NonNull
    public final ImageButton ibSearch;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout srlList;

    @NonNull
    public final TextView tvNoCity;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only caller. The argument order matches the order of the lookups in
     * bind, and no argument can be null.
     */
    private FragmentRegistrationChooseLocationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText etSearch, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibCloseSearch, @NonNull ImageButton ibSearch,
            @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvList,
            @NonNull SwipeRefreshLayout srlList, @NonNull TextView tvNoCity,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ibBack = ibBack;
        this.ibCloseSearch = ibCloseSearch;
        this.ibSearch = ibSearch;
        this.pbLoading = pbLoading;
        this.rvList = rvList;
        this.srlList = srlList;
        this.tvNoCity = tvNoCity;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root with its narrowed CoordinatorLayout type, so no cast is needed at the call
     * site.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The root is neither attached nor given layout parameters
     * from a parent, so the caller must place it in a container.
     */
    @NonNull
    public static FragmentRegistrationChooseLocationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationChooseLocationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate is told not to attach, because with attaching it would return the parent and
        // bind would search and cast the wrong view. Attaching happens by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_registration_choose_location, parent, false);
        // A true attachToParent with a null parent reaches addView on null. Callers passing true
        // must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegistrationChooseLocationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run alphabetically by id, from et_search to tv_title. If et_search and ib_back
        // exist but ib_close_search does not, id still holds R.id.ib_close_search when the block
        // exits. The remaining six lookups are then skipped.
        missingId: {
            id = R.id.et_search;
            TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_close_search;
            ImageButton ibCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ibCloseSearch == null) {
                break missingId;
            }

            id = R.id.ib_search;
            ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
            if (ibSearch == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.srl_list;
            // The SwipeRefreshLayout is found by its own id like any other child. Its RecyclerView
            // was already found separately above, since the search covers all views under
            // rootView.
            SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
            if (srlList == null) {
                break missingId;
            }

            id = R.id.tv_no_city;
            TextView tvNoCity = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCity == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached after all nine lookups returned views, which is why the constructor's
            // non-null fields hold.
            return new FragmentRegistrationChooseLocationBinding((CoordinatorLayout) rootView,
                    etSearch, ibBack, ibCloseSearch, ibSearch, pbLoading, rvList, srlList,
                    tvNoCity, tvTitle);
        }
        // Maps the numeric id stored in id back to its full resource name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
