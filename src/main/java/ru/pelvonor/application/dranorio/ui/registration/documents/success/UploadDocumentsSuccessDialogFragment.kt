package ru.pelvonor.application.dranorio.ui.registration.documents.success

import android.os.Bundle
import android.view.View
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.databinding.DialogUploadDocumentsSuccessBinding
import ru.pelvonor.application.dranorio.ui.base.BaseDialogFragment
import ru.pelvonor.application.dranorio.ui.registration.documents.UploadDocumentsFragment

/**
 * Tells that the documents were sent; [onFinish] runs when the user finishes.
 */
class UploadDocumentsSuccessDialogFragment(private val onFinish: () -> Unit = {}) : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_upload_documents_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogUploadDocumentsSuccessBinding.bind(view)
        binding.btnFinish.setOnClickListener {
            dismiss()
            onFinish()
        }
        binding.btnAddNewKid.setOnClickListener {
            dismiss()
            (parentFragment as? UploadDocumentsFragment)?.goToAddNewKid()
        }
    }
}
