/*
 * Shows a help form with an email field, a request field and a send button, and passes both texts
 * to EmergencyHelpViewModel.requestHelp. Each edit to either field re-runs a check that enables or
 * disables the button. LiveData from the view model drives a progress bar and error messages, and
 * when helpRequestedEvent fires the screen shows a confirmation and exits. The view model and
 * router come from the fragment's scope through a caching property delegate, and all navigation
 * goes through the router.
 */
package ru.pelvonor.application.dranorio.ui.help.emergency

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.button.MaterialButton

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.utils.initSpans
import ru.terrakok.cicerone.Router

class EmergencyHelpFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_help_emergency

    private val viewModel: EmergencyHelpViewModel by scoped()
    private val router: Router by scoped()

    // Lazily resolves the dependency from the fragment's scope on first access
    private inline fun <reified T : Any> scoped() = object : ReadWriteProperty<BaseFragment, T> {
        // Holds the resolved instance; null means the scope has not been queried yet, so the
        // lookup runs at most once per delegate once it succeeds.
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): T {
            if (value == null) {
                val instance = thisRef.scope.getInstance(T::class.java)
                // Throws IllegalStateException if the scope returns null, so the property fails on
                // first use instead of yielding null.
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as T
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: T) {
            this.value = value
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            errorMessage.observe(viewLifecycleOwner) { showError(it) }
            isLoading.observe(viewLifecycleOwner) {
                // The progress bar is shown only while isLoading is true and is removed from
                // layout otherwise.
                requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // The confirmation goes through the same showError path as errors, then the screen
            // exits through the router.
            helpRequestedEvent.observe(viewLifecycleOwner) {
                showError("Сообщение отправлено!")
                onBackPressed()
            }
        }
    }

    private fun initViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // The span's click opens Screens.Privacy through the router instead of following a URL
        // span.
        requireView().findViewById<TextView>(R.id.tv_description_w_link).text =
            getString(R.string.dranorio_oferta).initSpans {
                router.navigateTo(Screens.Privacy("https://app.example/oferta"))
            }

        // Without LinkMovementMethod the TextView would not pass taps to clickable spans, so the
        // span above would never respond.
        requireView().findViewById<TextView>(R.id.tv_description_w_link).movementMethod =
            LinkMovementMethod.getInstance()

        // Reads the current text of both fields at tap time, so the view model gets whatever is in
        // the fields at that moment.
        requireView().findViewById<MaterialButton>(R.id.btn_send).setOnClickListener {
            viewModel.requestHelp(
                requireView().findViewById<EditText>(R.id.et_email).text.toString(),
                requireView().findViewById<EditText>(R.id.et_request).text.toString()
            )
        }

        requireView().findViewById<EditText>(R.id.et_email).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //ignore
            }

            // Validation runs after every change to the email text.
            override fun afterTextChanged(s: Editable?) {
                validateFields()
            }

        })

        requireView().findViewById<EditText>(R.id.et_request).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //ignore
            }

            // Validation runs after every change to the request text, so the button state depends
            // on both fields.
            override fun afterTextChanged(s: Editable?) {
                validateFields()
            }

        })
    }

    private fun validateFields() {
        requireView().findViewById<MaterialButton>(R.id.btn_send).isEnabled =
            Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<EditText>(R.id.et_email).text.toString())
                .matches() &&
                    requireView().findViewById<EditText>(R.id.et_request).text.isNotEmpty()
    }

    /**
     * The toolbar's navigation button also calls this, so both ways back leave through
     * router.exit().
     */
    override fun onBackPressed() {
        router.exit()
    }
}
