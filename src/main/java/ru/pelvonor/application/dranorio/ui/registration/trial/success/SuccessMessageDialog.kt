/*
 * Fragment-based success dialog whose title and message travel in the arguments bundle, so they
 * survive fragment re-creation. create() fills that bundle, and onViewCreated reads it into the
 * layout's two text views.
 */
package ru.pelvonor.application.dranorio.ui.registration.trial.success

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf

import com.google.android.material.button.MaterialButton

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseDialogFragment

class SuccessMessageDialog : BaseDialogFragment() {

    /**
     * Read lazily on first access; requireArguments throws if the fragment has no arguments, and a
     * missing key yields null text.
     */
    private val message by lazy { requireArguments().getString(ARG_MESSAGE) }
    private val title by lazy { requireArguments().getString(ARG_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).text = title
        requireView().findViewById<TextView>(R.id.tv_description).text = message
        requireView().findViewById<MaterialButton>(R.id.btnFinish).setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_success_message
    }

    companion object {
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_TITLE = "TITLE"

        /**
         * Both keys are always set here, so instances made through this factory never hit the
         * missing-key case.
         */
        fun create(title: String, message: String): SuccessMessageDialog {
            return SuccessMessageDialog().apply {
                arguments = bundleOf(ARG_MESSAGE to message, ARG_TITLE to title)
            }
        }
    }

}
