/*
 * Shows a dialog where the user enters a confirmation code and can ask for it to be resent,
 * passing taps to a view model and reacting to its live data. The view model is fetched from the
 * fragment's scope on first use and then cached by a delegate. Observers are bound to
 * viewLifecycleOwner, so they stop with the view. A countdown from the view model decides whether
 * confirm or resend is shown.
 */
package ru.pelvonor.application.dranorio.ui.dialogs.confirm_device

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseDialogFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ConfirmDeviceDialogFragment : BaseDialogFragment() {

    companion object {

        /**
         * Builds the dialog with no arguments bundle.
         */
        fun create() = ConfirmDeviceDialogFragment()
    }

    // Lazily resolves the view model from the fragment's DI scope on first access
    private val viewModel: ConfirmDeviceViewModel by object : ReadWriteProperty<BaseDialogFragment, ConfirmDeviceViewModel> {
        // Null means not yet resolved; once set, later reads return this cached instance.
        private var value: Any? = null

        override fun getValue(thisRef: BaseDialogFragment, property: KProperty<*>): ConfirmDeviceViewModel {
            if (value == null) {
                val instance: Any? = thisRef.scope.getInstance(ConfirmDeviceViewModel::class.java)
                // Fails with IllegalStateException on first access if the scope returns null or
                // another type.
                check(instance != null && instance is ConfirmDeviceViewModel) { "Property is null or has different class type" }
                value = instance
            }
            return value as ConfirmDeviceViewModel
        }

        override fun setValue(thisRef: BaseDialogFragment, property: KProperty<*>, value: ConfirmDeviceViewModel) {
            this.value = value
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirm_device

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        // Подтверждение кода
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Empty input is ignored, so no request is sent.
            if (requireView().findViewById<EditText>(R.id.et_code).text.isNotEmpty()) {
                viewModel.confirmSmsCode(requireView().findViewById<EditText>(R.id.et_code).text.toString())
            }
        }
        requireView().findViewById<Button>(R.id.btn_resend).setOnClickListener {
            viewModel.resendSmsCode()
        }
    }

    private fun observeViewModel() {
        viewModel.isConfirmed.observe(viewLifecycleOwner) {
            if (it) {
                // A false value leaves the dialog open.
                dismiss()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // While loading, confirm is disabled, so taps are not passed on.
            requireView().findViewById<Button>(R.id.btn_confirm).isEnabled = !it
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }

        // At 30, confirm shows the label with (30) and resend is hidden. At 0, confirm is gone and
        // resend appears.
        viewModel.remainingSeconds.observe(viewLifecycleOwner) { remainingSeconds ->
            requireView().findViewById<Button>(R.id.btn_confirm).text = "${getString(R.string.ok)} ($remainingSeconds)"
            requireView().findViewById<Button>(R.id.btn_confirm).visibility = if (remainingSeconds > 0) View.VISIBLE else View.GONE
            requireView().findViewById<Button>(R.id.btn_resend).visibility = if (remainingSeconds > 0) View.GONE else View.VISIBLE
        }
    }
}
