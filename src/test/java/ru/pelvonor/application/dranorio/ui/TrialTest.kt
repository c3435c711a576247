/*
 * An approved user with unused trial days lands on the trial screen, activates the days, dismisses
 * the success dialog and reaches Main, with the backend marking the trial active.
 */
package ru.pelvonor.application.dranorio.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.registration.trial.TrialFragment

class TrialTest : AppTest() {

    @Test
    fun `an approved user with unused trial days activates them and goes on to Main`() {
        val activity = launch("9000000007")
        val view = activity.screen<TrialFragment>().requireView()
        // The day count loads from the server, so the test waits until it mentions 3.
        waitUntil { view.textOf(R.id.tvDays).contains("3") }
        view.click(R.id.btnActivate)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(backend.state.user("9000000007").trialActive)
        // Dismissing the success dialog is what moves the app on to Main.
        ShadowDialog.getLatestDialog().dismiss()
        activity.screen<MainFragment>()
    }
}
