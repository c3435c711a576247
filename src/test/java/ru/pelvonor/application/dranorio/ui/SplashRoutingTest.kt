/*
 * Checks where Splash sends the app depending on the stored session and the server's answer: Main
 * for a valid session of an approved user, SMS login for an expired token, an error message while
 * the server is unreachable, and a blocked-device dialog. Tests either launch with a phone, which
 * signs that user in, or set the onboarding flag and token by hand and launch with none.
 */
package ru.pelvonor.application.dranorio.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.password.CreatePasswordFragment
import ru.pelvonor.application.dranorio.ui.splash.SplashFragment

class SplashRoutingTest : AppTest() {

    @Test
    fun `a valid session of an approved user opens Main and stores the user`() {
        val activity = launch("9000000003")
        activity.screen<MainFragment>()
        assertEquals("9000000003", settings.user!!.phone)
        // The new session records the device id the app sent.
        assertEquals("device-1", backend.state.sessions.last().device)
    }

    @Test
    fun `an expired session is dropped and SMS login opens`() {
        // Marks onboarding as seen, so launch goes straight to Splash.
        settings.setOnboardingViewed(SettingsRepository.ONBOARDING)
        // A token the backend does not know.
        settings.token = "expired"
        launch().screen<SendSmsCodeFragment>()
        assertTrue(settings.token.isNullOrEmpty())
    }

    @Test
    fun `an unreachable server is told on Splash`() {
        settings.setOnboardingViewed(SettingsRepository.ONBOARDING)
        settings.token = backend.session("9000000003")
        // The session is valid, but the server is stopped before launch.
        backend.stop()
        val activity = launch()
        waitUntil { lastToast() != null }
        // The app stays on Splash after reporting the failure.
        assertTrue(activity.fragments().last() is SplashFragment)
    }

    @Test
    fun `a blocked device gets the blocked-device dialog and may register anew`() {
        val activity = launch("9000000005")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The session is dropped as soon as the blocked dialog shows.
        assertTrue(settings.token.isNullOrEmpty())
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Registering anew from the dialog closes it and opens password setup.
        dialog.findViewById<android.view.View>(R.id.btn_register)!!.performClick()
        activity.screen<CreatePasswordFragment>()
        assertFalse(dialog.isShowing)
    }
}
