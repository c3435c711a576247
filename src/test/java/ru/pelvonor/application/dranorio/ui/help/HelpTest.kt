/*
 * Covers the emergency help form and the FAQ list, which are reached by navigating the app-scope
 * router after Main is up. The help test checks how the send button reacts to email and request
 * text, then that sending stores the request on the backend and returns to Main. The FAQ test
 * expands and collapses a row and reads the text of its share intent.
 */
package ru.pelvonor.application.dranorio.ui.help

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.AppActivity
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.help.emergency.EmergencyHelpFragment
import ru.pelvonor.application.dranorio.ui.help.faq.FaqFragment
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.payment.rows
import ru.pelvonor.application.dranorio.ui.payment.shown
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import toothpick.Toothpick

/** Screens.EmergencyHelp and Screens.Faq have no caller in the app: they open through its router. */
class HelpTest : AppTest() {

    /**
     * Signs in an approved user and waits for Main before navigating, so the new screen opens on
     * top of it.
     */
    private fun open(screen: SupportAppScreen): AppActivity {
        val activity = launch("9000000003")
        activity.screen<MainFragment>()
        Toothpick.openScope("BbnklApplication").getInstance(Router::class.java).navigateTo(screen)
        return activity
    }

    @Test
    fun emergencyHelpRequest() {
        val activity = open(Screens.EmergencyHelp)
        val view = activity.screen<EmergencyHelpFragment>().requireView()
        val email = view.findViewById<EditText>(R.id.et_email)
        val send = view.findViewById<View>(R.id.btn_send)
        view.findViewById<EditText>(R.id.et_request).setText("The kindergarten refuses to show the video")
        // Each malformed address keeps send disabled; the address is the assertion message, so a
        // failure names it.
        for (wrong in listOf("", "anna@", "anna.example.com")) {
            email.setText(wrong)
            assertFalse(wrong, send.isEnabled)
        }
        email.setText("anna@example.com")
        // A valid email alone is not enough: an empty request disables send.
        view.findViewById<EditText>(R.id.et_request).setText("")
        assertFalse(send.isEnabled)
        view.findViewById<EditText>(R.id.et_request).setText("The kindergarten refuses to show the video")
        assertTrue(send.isEnabled)
        view.click(R.id.btn_send)
        activity.screen<MainFragment>()
        assertEquals("Сообщение отправлено!", lastToast())
        // The backend holds exactly one request, as an email and text pair.
        assertEquals("anna@example.com" to "The kindergarten refuses to show the video", backend.state.legalSupport.single())
    }

    @Test
    fun faqExpandAndShare() {
        val activity = open(Screens.Faq)
        val view = activity.screen<FaqFragment>().requireView()
        // Waits until all three FAQ rows are laid out.
        waitUntil { view.rows(R.id.rv_faq).size == 3 }
        val row = view.rows(R.id.rv_faq)[2]
        assertEquals("How do I pay?", row.textOf(R.id.tv_question))
        assertFalse(row.shown(R.id.tv_answer))
        // Each click on the row toggles its answer.
        row.performClick()
        assertTrue(row.shown(R.id.tv_answer))
        row.performClick()
        assertFalse(row.shown(R.id.tv_answer))
        row.click(R.id.ivShare)
        // The share goes through a chooser, which carries the real intent in `EXTRA_INTENT`.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the question, a blank line, then the answer.
        assertEquals("How do I pay?\n\nOn the Payment tab, by card.", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
