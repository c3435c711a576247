/*
 * Wraps the fragment_profile_edit layout in an object that exposes its root ConstraintLayout, one
 * button, four text fields and a toolbar as typed final fields. Callers start from either inflate
 * overload or from bind on a view that is already inflated. Every path ends in bind, which looks
 * up each child by id and builds the instance only when all six are found. Otherwise bind throws a
 * NullPointerException naming the first missing id, so a returned binding never holds a null view.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelvonor.application.dranorio.R;

public final class FragmentProfileEditBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a
     * layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnEdit;

    @NonNull
    public final EditText etPasswordNew;

    @NonNull
    public final EditText etPasswordOld;

    @NonNull
    public final EditText etPasswordRepeat;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for null
     * before calling it.
     */
    private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnEdit, @NonNull EditText etPasswordNew,
            @NonNull EditText etPasswordOld, @NonNull EditText etPasswordRepeat,
            @NonNull EditText etPhone, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.etPasswordNew = etPasswordNew;
        this.etPasswordOld = etPasswordOld;
        this.etPasswordRepeat = etPasswordRepeat;
        this.etPhone = etPhone;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching. Without a parent, the
     * root's layout attributes are not turned into layout parameters.
     */
    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so its layout parameters apply to the new root; attachToParent is
        // always false here. Attaching inside inflate would make it return the parent, and bind
        // must receive the layout's own root.
        View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
        // parent must be non-null whenever attachToParent is true, because otherwise addView is
        // called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileEditBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in a fixed order, from btn_edit to toolbar. If btn_edit and et_password_new
        // exist but et_password_old does not, id still holds R.id.et_password_old when the block
        // is left, and the later lookups never run.
        missingId: {
            id = R.id.btn_edit;
            MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.et_password_new;
            EditText etPasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordNew == null) {
                break missingId;
            }

            id = R.id.et_password_old;
            EditText etPasswordOld = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordOld == null) {
                break missingId;
            }

            id = R.id.et_password_repeat;
            EditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordRepeat == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view, so the constructor receives no
            // nulls.
            return new FragmentProfileEditBinding((ConstraintLayout) rootView, btnEdit,
                    etPasswordNew, etPasswordOld, etPasswordRepeat, etPhone, toolbar);
        }
        // getResourceName turns the numeric id back into its full resource name for the message. A
        // numeric id alone would not tell which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
