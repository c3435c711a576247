/*
 * Shows a login screen for a phone number passed in through fragment arguments and a password
 * typed by the user, and hands both to LoginViewModel. In onViewCreated it subscribes to the view
 * model's LiveData: errors go to showError, loading toggles the progress bar, and a max-sessions
 * event opens a dialog whose confirm button repeats the login with the third argument true.
 * setOnClickListeners must run after the view exists, since every listener looks up views through
 * requireView. While resumed, the window resizes for the soft keyboard.
 */
package ru.pelvonor.application.dranorio.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.utils.DialogUtils
import ru.pelvonor.application.dranorio.utils.hideSoftKeyboard

class LoginFragment : BaseFragment() {

    companion object {
        // Кей ARG_PHONE нужен что бы передать знчение номера телефона
        const val ARG_PHONE = "PHONE"

        /**
         * Puts the phone into the arguments bundle under ARG_PHONE; without an arguments bundle,
         * the lazy phone read throws.
         */
        fun create(phone: String): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = bundleOf(ARG_PHONE to phone)
            return fragment
        }
    }

    /**
     * Read once on first use; a bundle without the key gives an empty string, and a missing bundle
     * makes requireArguments throw IllegalStateException.
     */
    private val phone: String by lazy { requireArguments().getString(ARG_PHONE) ?: "" }

    // Лениво берёт LoginViewModel из скоупа фрагмента и запоминает его
    private val viewModel: LoginViewModel by object : ReadWriteProperty<BaseFragment, LoginViewModel> {
        private var value: Any? = null

        // The first call fetches the instance from the fragment's scope and caches it, so later
        // calls return the same object; a null result fails the check with IllegalStateException,
        // and an object of another type fails the cast below.
        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): LoginViewModel {
            if (value == null) {
                val instance: Any? = thisRef.scope.getInstance(LoginViewModel::class.java)
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as LoginViewModel
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: LoginViewModel) {
            this.value = value
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity()
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are added again if the view is recreated.
            errorMessage.observe(viewLifecycleOwner) {
                showError(it)
            }
            maxSessionsReachedEvent.observe(viewLifecycleOwner) {
                with(DialogUtils) {
                    requireContext().showAlertDialog {
                        setTitle(R.string.attention_title)
                        setMessage(R.string.session_reset_description)
                        // Retries with the same phone and the password field's current text,
                        // passing true where the OK button passes false.
                        positiveButton { dialog, _ ->
                            viewModel.login(
                                phone,
                                requireView().findViewById<TextInputEditText>(R.id.et_password).text.toString(),
                                true
                            )
                            dialog.dismiss()
                        }
                        negativeButton { dialog, _ ->
                            dialog.dismiss()
                        }
                    }
                }
            }
            isLoading.observe(viewLifecycleOwner) {
                requireView().findViewById<ProgressBar>(R.id.progress).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }
        setOnClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Lets the layout shrink when the keyboard opens while this screen is visible; onPause
        // switches back to ADJUST_NOTHING so other screens keep that mode.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    private fun setOnClickListeners() {
        requireView().findViewById<TextInputEditText>(R.id.et_password)
            .addTextChangedListener(object : TextWatcher {
                // Enables OK only for six or more characters, for example 5 characters disables it
                // and 6 enables it; a null Editable counts as length 0. Until the first edit, the
                // button keeps whatever state the layout gives it.
                override fun afterTextChanged(s: Editable?) {
                    val minPasswordLength = 6
                    requireView().findViewById<MaterialButton>(R.id.ok_button).isEnabled =
                        (s?.length ?: 0) >= minPasswordLength
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

        requireView().findViewById<MaterialButton>(R.id.ok_button).setOnClickListener {
            // Hides the keyboard before starting the request, so the progress bar and any error
            // are not covered by it.
            requireView().findViewById<TextInputEditText>(R.id.et_password).hideSoftKeyboard(context)
            viewModel.login(
                phone,
                requireView().findViewById<TextInputEditText>(R.id.et_password).text.toString(),
                false
            )
        }

        requireView().findViewById<MaterialButton>(R.id.btn_forgot).setOnClickListener {
            viewModel.goToChangePassword(phone)
        }

        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            viewModel.back()
        }
    }
}
