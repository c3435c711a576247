/*
 * Shows the trial-activation screen, driven by TrialViewModel. onViewCreated wires the activate
 * button to the view model and the support button to Carrot.openChat, then subscribes to the view
 * model's LiveData. The loading flag toggles the spinner, and trial data fills in the day count
 * and reveals the content. The activation event opens a SuccessDialog whose dismissal asks the
 * view model to move to the next screen. The fromRegistration argument only changes the toolbar
 * title.
 */
package ru.pelvonor.application.dranorio.ui.registration.trial

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.jaldafen.android.Carrot

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.registration.trial.success.SuccessDialog

class TrialFragment : BaseFragment() {

    /**
     * getBoolean yields false when the key is missing; requireArguments throws if the fragment has
     * no arguments at all.
     */
    private val fromRegistration by lazy {
        requireArguments().getBoolean(ARG_FROM_REGISTRATION)
    }

    // Resolved once from the fragment's DI scope and cached afterwards
    internal val viewModel by object : ReadWriteProperty<BaseFragment, TrialViewModel> {
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): TrialViewModel {
            if (value == null) {
                val instance = thisRef.scope.getInstance(TrialViewModel::class.java)
                // If the scope returns null, this throws IllegalStateException the first time
                // viewModel is touched.
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as TrialViewModel
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: TrialViewModel) {
            this.value = value
        }
    }

    companion object {
        const val ARG_FROM_REGISTRATION = "FROM_REGISTRATION"

        /**
         * With the default false, the layout's own toolbar title is kept.
         */
        fun create(fromRegistration: Boolean = false): TrialFragment {
            return TrialFragment().apply {
                arguments = bundleOf(ARG_FROM_REGISTRATION to fromRegistration)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(fromRegistration) {
            requireView().findViewById<Toolbar>(R.id.toolbar).title = "Проверка завершена"
        }

        requireView().findViewById<MaterialButton>(R.id.btnActivate).setOnClickListener {
            viewModel.activateTrial()
        }

        requireView().findViewById<FloatingActionButton>(R.id.fabSupport).setOnClickListener {
            Carrot.openChat(context)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers end when the view is destroyed and do not
        // pile up when it is recreated.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            showError(it)
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.trialData.observe(viewLifecycleOwner, Observer {
            // The content block stays hidden until the first trialData value arrives.
            requireView().findViewById<TextView>(R.id.tvDays).text = getString(R.string.you_have_x_days_of_trial, it.days)
            requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
        })
        viewModel.trialActivatedEvent.observe(viewLifecycleOwner, Observer {
            SuccessDialog(
                requireContext(),
                "Поздравляем!",
                getString(R.string.now_you_have_x_days_trial, viewModel.trialData.value?.days ?: 7)
            ).apply {
                // Navigation waits until the user closes the dialog, not until it appears.
                setOnDismissListener {
                    viewModel.navigateToNextScreen()
                }
            }.show()
        })
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_trial

}
