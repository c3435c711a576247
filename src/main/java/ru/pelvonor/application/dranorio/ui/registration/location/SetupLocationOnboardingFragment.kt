/*
 * Shows the location setup intro layout and, when its choose-location button is tapped, moves the
 * flow router to the location setup flow screen. The router comes lazily from the fragment scope
 * through FlowRouterScopeDelegate, so the scope lookup first happens on the first tap.
 */
package ru.pelvonor.application.dranorio.ui.registration.location

import android.os.Bundle
import android.view.View

import com.google.android.material.button.MaterialButton

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class SetupLocationOnboardingFragment : BaseFragment() {

    private val flowRouter: FlowRouter by FlowRouterScopeDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btn_choose_location).setOnClickListener {
            flowRouter.navigateTo(Screens.SetupLocation.Flow)
        }
    }

    override fun getLayoutId() = R.layout.fragment_setup_location_onboarding
}
