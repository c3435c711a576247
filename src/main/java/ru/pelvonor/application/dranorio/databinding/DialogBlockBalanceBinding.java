/*
 * Binds the dialog_block_balance layout to a typed object whose root is a CardView holding one
 * required button, btnPay. Both inflate overloads end in bind, which looks the button up by the id
 * btn_pay and then either builds the binding or throws. The one-argument inflate passes no parent
 * and never attaches the view.
 */
package ru.pelvonor.application.dranorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelvonor.application.dranorio.R;

/**
 * Holds the views of dialog_block_balance: btnPay starts the payment.
 */
public final class DialogBlockBalanceBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnPay;

    private DialogBlockBalanceBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnPay) {
        this.rootView = rootView;
        this.btnPay = btnPay;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attach is false; the view is added
        // by hand when asked, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_block_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlockBalanceBinding bind(@NonNull View rootView) {
        int id;
        // A missing button breaks out of this labelled block to the throw below, which reports the
        // view by its resource name.
        missingId: {
            id = R.id.btn_pay;
            MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            // The layout's root must be a CardView, or this cast throws ClassCastException.
            return new DialogBlockBalanceBinding((CardView) rootView, btnPay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
