package ru.pelvonor.application.dranorio.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.jaldafen.android.core.main.CarrotInternal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.moderation.ModerationFragment
import ru.pelvonor.application.dranorio.ui.registration.trial.TrialFragment

class ModerationTest : AppTest() {

    private val phone = "9000000002"

    private fun sharedText(activity: android.app.Activity): String =
        shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    @Test
    fun `waiting on moderation - FAQ and its share, referral copy and share, promo code, support chat, then approval opens the trial`() {
        val activity = launch(phone)
        val view = activity.screen<ModerationFragment>().requireView()
        waitUntil { view.findViewById<RecyclerView>(R.id.rv_faq).adapter!!.itemCount == 3 }
        view.click(R.id.iv_share)
        assertTrue(sharedText(activity).startsWith("How long is moderation?\nUp to three hours."))

        waitUntil { view.textOf(R.id.tv_code) == "REF2" }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cv_referral).visibility)
        view.click(R.id.btn_copy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("REF2", clipboard.primaryClip!!.getItemAt(0).text)
        view.click(R.id.btn_share)
        assertTrue(sharedText(activity).contains("free days"))

        view.type(R.id.et_promocode, "NOPE")
        view.click(R.id.btn_use_promocode)
        waitUntil { lastToast() == "No such code" }
        view.type(R.id.et_promocode, "PROMO7")
        view.click(R.id.btn_use_promocode)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(10, backend.state.user(phone).trialDays)

        val chats = CarrotInternal.getService().openedChats
        view.click(R.id.btn_contact)
        assertEquals(chats + 1, CarrotInternal.getService().openedChats)

        backend.state.moderate(phone, true)
        advance(10_000)
        activity.screen<TrialFragment>()
    }

    @Test
    fun `the countdown shows the time left each second and then the finished card - logout ends the session`() {
        settings.registrationFinishedTs = 3_000
        val activity = launch(phone)
        val view = activity.screen<ModerationFragment>().requireView()
        advance(1_000)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cv_timer).visibility)
        assertEquals("00:00:03", view.textOf(R.id.tv_timer))
        advance(1_000)
        assertEquals("00:00:02", view.textOf(R.id.tv_timer))
        advance(1_000)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cv_timer_finished).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cv_timer).visibility)

        view.click(R.id.btn_logout)
        activity.screen<SendSmsCodeFragment>()
        assertTrue(backend.state.sessions.none { it.userId == 2 })
        assertTrue(settings.token.isNullOrEmpty())
    }
}
