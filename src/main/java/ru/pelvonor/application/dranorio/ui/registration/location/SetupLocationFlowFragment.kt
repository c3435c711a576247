/*
 * Starts the location setup flow and opens the city-choosing screen first.
 */
package ru.pelvonor.application.dranorio.ui.registration.location

import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.FlowFragment

/**
 * @see Screens.SetupLocation
 */
class SetupLocationFlowFragment: FlowFragment() {

    override val launchScreen get() = Screens.SetupLocation.ChooseCity

}
