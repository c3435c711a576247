/*
 * Shows a dialog whose pay button closes it and then runs the caller's payment callback. init does
 * no setup, so all behaviour sits in the listener.
 */
package ru.pelvonor.application.dranorio.ui.payment

import android.content.Context
import ru.pelvonor.application.dranorio.databinding.DialogBlockBalanceBinding
import ru.pelvonor.application.dranorio.ui.base.BaseDialog

class BlockBalanceDialog(
    context: Context,
    private val paymentClickListener: () -> Unit
) : BaseDialog<DialogBlockBalanceBinding>(context) {

    override fun getViewBinding(): DialogBlockBalanceBinding =
        DialogBlockBalanceBinding.inflate(layoutInflater)

    override fun init() {
    }

    override fun initListeners() {
        binding.btnPay.setOnClickListener {
            // The dialog is dismissed before the callback runs, so anything the callback opens
            // appears after it has closed.
            dismiss()
            paymentClickListener.invoke()
        }
    }
}
