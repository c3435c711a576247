package ru.pelvonor.application.dranorio.ui.registration

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.FlowFragment
import toothpick.config.Module

/**
 * Registration steps in one flow; [ScreenType] tells its screens why the flow was opened.
 */
class RegistrationFlowFragment : FlowFragment() {

    private val screenType by lazy { requireArguments().getSerializable(ARG_SCREEN_TYPE) as ScreenType }

    override val launchScreen
        get() = when (screenType) {
            ScreenType.REGISTRATION,
            ScreenType.SETUP_PASSWORD,
            ScreenType.CHANGE_PASSWORD -> Screens.Registration.CreatePassword
            ScreenType.SETUP_LOCATION,
            ScreenType.EDIT_LOCATION -> Screens.SetupLocation.Onboarding
            ScreenType.UPLOAD_DOCUMENTS -> Screens.Registration.Documents
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bound before the children are restored, so they find it in the flow's scope.
        scope.installModules(object : Module() {
            init {
                bind(ScreenType::class.java).toInstance(screenType)
            }
        })
        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val ARG_SCREEN_TYPE = "SCREEN_TYPE"

        fun create(screenType: ScreenType) = RegistrationFlowFragment().apply {
            arguments = bundleOf(ARG_SCREEN_TYPE to screenType)
        }
    }
}
