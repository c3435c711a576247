package ru.pelvonor.application.dranorio.ui.registration.code

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.databinding.NewFragmentRegistration136Binding
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

/**
 * Takes the SMS code sent to [phone] and confirms it once all its digits are in.
 */
class ConfirmSmsCodeFragment : BaseFragment() {

    private val viewModel by scope<SmsCodeViewModel>()

    private val phone by lazy { requireArguments().getString(ARG_PHONE).orEmpty() }
    private val changePassword by lazy { requireArguments().getBoolean(ARG_CHANGE_PASSWORD) }

    override fun getLayoutId() = R.layout.new_fragment_registration_1_36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = NewFragmentRegistration136Binding.bind(view)
        binding.description.text = getString(R.string.sms_code_sent, phone)
        binding.smsCode.doAfterTextChanged {
            if (it?.length == SMS_CODE_LENGTH) viewModel.confirmSmsCode(phone, it.toString(), changePassword)
        }
        // A new code is asked for from the screen before this one.
        binding.resendSms.setOnClickListener { viewModel.goBack() }
        binding.tvBack.setOnClickListener { viewModel.goBack() }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }
    }

    override fun onBackPressed() {
        viewModel.goBack()
    }

    companion object {
        private const val ARG_PHONE = "PHONE"
        private const val ARG_CHANGE_PASSWORD = "CHANGE_PASSWORD"
        private const val SMS_CODE_LENGTH = 4

        fun create(phone: String, changePassword: Boolean) = ConfirmSmsCodeFragment().apply {
            arguments = bundleOf(ARG_PHONE to phone, ARG_CHANGE_PASSWORD to changePassword)
        }
    }
}
