package ru.pelvonor.application.dranorio.ui.registration.code

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.databinding.NewFragmentRegistration144Binding
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.utils.hideSoftKeyboard
import ru.pelvonor.application.dranorio.utils.initSpans

/**
 * Asks for the phone number and requests an SMS code for it; a known number goes on to login.
 */
class SendSmsCodeFragment : BaseFragment() {

    private val viewModel by scope<SmsCodeViewModel>()

    override fun getLayoutId() = R.layout.new_fragment_registration_1_44

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = NewFragmentRegistration144Binding.bind(view)
        if (savedInstanceState == null) binding.login.setText(requireArguments().getString(ARG_PHONE))
        binding.description.text = getString(R.string.dranorio_oferta).initSpans { viewModel.goToPrivacy() }
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        // Both buttons ask for a code: the server tells a known number apart and login follows.
        listOf(binding.signIn, binding.registration).forEach { button ->
            button.setOnClickListener {
                binding.login.hideSoftKeyboard(context)
                viewModel.sendSmsCode(binding.login.text.toString())
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }
    }

    companion object {
        private const val ARG_PHONE = "PHONE"

        fun create(phone: String?) = SendSmsCodeFragment().apply {
            arguments = bundleOf(ARG_PHONE to phone)
        }
    }
}
