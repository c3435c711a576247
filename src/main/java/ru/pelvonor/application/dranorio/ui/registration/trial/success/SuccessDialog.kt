/*
 * Shows a success dialog: init fills the title and message into the binding, and the finish button
 * runs the optional callback and then closes the dialog.
 */
package ru.pelvonor.application.dranorio.ui.registration.trial.success

import android.content.Context

import ru.pelvonor.application.dranorio.databinding.DialogSuccessMessageBinding
import ru.pelvonor.application.dranorio.ui.base.BaseDialog

class SuccessDialog(
    context: Context,
    private val title: String,
    private val msg: String,
    private val onOkClickListener: (() -> Unit)? = null
) : BaseDialog<DialogSuccessMessageBinding>(context) {

    override fun init() {
        binding.tvTitle.text = title
        binding.tvDescription.text = msg
    }

    override fun initListeners() {
        binding.btnFinish.setOnClickListener {
            // The callback is invoked before dismiss(); with no listener the button only closes
            // the dialog.
            onOkClickListener?.invoke()
            dismiss()
        }
    }

    override fun getViewBinding(): DialogSuccessMessageBinding {
        return DialogSuccessMessageBinding.inflate(layoutInflater)
    }

}
