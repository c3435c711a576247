/*
 * Shows a dialog with close, change-password and share-access buttons. Each action button
 * dismisses the dialog first and then calls the matching callback given at construction. As a
 * result, the caller's follow-up code always runs after the dialog is gone. The close button only
 * dismisses.
 */
package ru.pelvonor.application.dranorio.ui.main

import android.content.Context

import ru.pelvonor.application.dranorio.databinding.DialogWrongDeviceUsedAccountBinding
import ru.pelvonor.application.dranorio.ui.base.BaseDialog

class DialogWrongDevice(
    context: Context,
    private val changePasswordClickListener: () -> Unit,
    private val shareAccessClickListener: () -> Unit
) :
    BaseDialog<DialogWrongDeviceUsedAccountBinding>(context) {

    override fun init() {

    }

    override fun initListeners() {
        binding.btnClose.setOnClickListener { dismiss() }

        binding.btnChangePassword.setOnClickListener {
            dismiss()
            changePasswordClickListener()
        }

        binding.btnShareAccess.setOnClickListener {
            dismiss()
            shareAccessClickListener()
        }
    }

    override fun getViewBinding(): DialogWrongDeviceUsedAccountBinding =
        DialogWrongDeviceUsedAccountBinding.inflate(layoutInflater)
}
