/*
 * Exercises Main and what it raises on launch or resume: tab switching, the low-balance dialog,
 * device confirmation and blocking, server messages, new-device alerts, polls, and broadcast
 * receivers. Tests change the backend user before launch, or between `pause().resume()` and
 * `recreate()` of an activity controller, then wait for the dialogs or screens that follow. The
 * helpers find dialogs among the shown ones that are still showing. The broadcast test reads
 * `LocalBroadcastManager`'s receiver map by reflection to check that recreation leaves the
 * receiver count unchanged.
 */
package ru.pelvonor.application.dranorio.ui.main

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.Block
import backend.Message
import backend.Poll
import backend.PollQuestion
import backend.PollSelect
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.jaldafen.android.core.main.CarrotInternal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.dialogs.AddSubscriberDialogFragment
import ru.pelvonor.application.dranorio.ui.dialogs.confirm_device.ConfirmDeviceDialogFragment
import ru.pelvonor.application.dranorio.ui.online.OnlineVideoFragment
import ru.pelvonor.application.dranorio.ui.payment.BlockBalanceDialog
import ru.pelvonor.application.dranorio.ui.payment.PaymentFragment
import ru.pelvonor.application.dranorio.ui.profile.ProfileFragment
import ru.pelvonor.application.dranorio.ui.registration.RegistrationFlowFragment
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.trial.success.SuccessDialog
import ru.pelvonor.application.dranorio.ui.splash.SplashFragment
import ru.pelvonor.application.dranorio.ui.stories.StoriesFragment
import ru.pelvonor.application.dranorio.ui.teacher.TeacherProfileFragment
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

class MainScreenTest : AppTest() {

    private fun MainFragment.tab(itemId: Int) {
        // Setting the selected item fires the bottom bar's listener; idling lets the tab switch
        // finish.
        requireView().findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = itemId
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Shown dialogs of type `D` that are still on screen.
     */
    private inline fun <reified D : Dialog> dialogs() = ShadowDialog.getShownDialogs().filterIsInstance<D>().filter { it.isShowing }

    /**
     * Poll dialogs are told apart by their answer list.
     */
    private fun pollDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.lv_answers) != null }

    @Test
    fun `main screen opens on stories, the tabs switch, help opens the support chat`() {
        val activity = launch("9000000003")
        val main = activity.screen<MainFragment>()
        val stories = activity.screen<StoriesFragment>()
        main.tab(R.id.item_payment)
        activity.screen<PaymentFragment>()
        // The stories tab is no longer resumed once another tab is shown.
        assertFalse(stories.isResumed)
        main.tab(R.id.item_profile)
        activity.screen<ProfileFragment>()
        val chats = CarrotInternal.getService().openedChats
        main.tab(R.id.item_help)
        // The help tab opens one support chat.
        assertEquals(chats + 1, CarrotInternal.getService().openedChats)
        // The selection stays on profile, so help never becomes the current tab.
        assertEquals(R.id.item_profile, main.requireView().findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId)
        main.tab(R.id.item_online)
        activity.screen<OnlineVideoFragment>()
    }

    @Test
    fun `a teacher's profile tab is the income screen`() {
        // This phone belongs to a teacher.
        val activity = launch("9000000004")
        activity.screen<MainFragment>().tab(R.id.item_profile)
        activity.screen<TeacherProfileFragment>()
    }

    @Test
    fun `the balance is checked on resume, one pay dialog opens the payment tab`() {
        val controller = start("9000000003")
        val activity = controller.get()
        activity.screen<MainFragment>()
        settle()
        // With money on the account, no pay dialog appears.
        assertTrue(dialogs<BlockBalanceDialog>().isEmpty())
        backend.state.user("9000000003").balance = 0.0 // the money has run out
        // The balance is checked again on resume.
        controller.pause().resume()
        waitUntil { dialogs<BlockBalanceDialog>().isNotEmpty() }
        // A second resume while the dialog is open must not stack another one.
        controller.pause().resume()
        settle()
        val dialog = dialogs<BlockBalanceDialog>().single()
        dialog.binding.btnPay.performClick()
        activity.screen<PaymentFragment>()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun `a self-suspended user gets no pay dialog`() {
        val now = System.currentTimeMillis() / 1000
        // An active level 1 block with status 1, running from now for 86,400 seconds (one day);
        // both times are in seconds.
        backend.state.user("9000000003").blocks += Block(id = 1, level = 1, status = 1, starts_at = now, expires_at = now + 86_400)
        launch("9000000003").screen<MainFragment>()
        settle()
        assertTrue(dialogs<BlockBalanceDialog>().isEmpty())
    }

    @Test
    fun `a device to confirm asks for the SMS code, with a resend after the countdown`() {
        val phone = "9000000008"
        val dialog = launch(phone).screen<ConfirmDeviceDialogFragment>()
        val view = dialog.requireView()
        val confirm = view.findViewById<Button>(R.id.btn_confirm)
        val resend = view.findViewById<Button>(R.id.btn_resend)
        // The confirm button counts down from 30 seconds, and resend stays hidden meanwhile.
        assertEquals("OK (30)", confirm.text.toString())
        assertEquals(View.GONE, resend.visibility)

        view.findViewById<EditText>(R.id.et_code).setText("0000")
        view.click(R.id.btn_confirm)
        waitUntil { lastToast() == "Wrong code" }

        // After 30 seconds confirm hides and resend shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(View.GONE, confirm.visibility)
        assertEquals(View.VISIBLE, resend.visibility)
        val sent = backend.state.smsLog.size
        view.click(R.id.btn_resend)
        waitUntil { confirm.visibility == View.VISIBLE }
        // Resending sends exactly one more SMS and restores the confirm button.
        assertEquals(sent + 1, backend.state.smsLog.size)

        view.findViewById<EditText>(R.id.et_code).setText(backend.state.sms[phone])
        view.click(R.id.btn_confirm)
        waitUntil { !dialog.isAdded }
        // The right code marks this device as verified on the backend.
        assertEquals("verified", backend.state.user(phone).devices[settings.deviceId])
    }

    @Test
    fun `a device blocked while the app runs goes to Splash signed out`() {
        val controller = start("9000000003")
        controller.get().screen<MainFragment>()
        // The device is blocked on the server while the app runs, and recreation makes the app
        // check again.
        backend.state.user("9000000003").devices[settings.deviceId] = "blocked"
        val activity = controller.recreate().get()
        waitUntil { settings.token.isNullOrEmpty() && activity.fragments().any { it is SplashFragment || it is SendSmsCodeFragment } }
    }

    @Test
    fun `a server message is shown and marked read`() {
        launch("9000000003").screen<MainFragment>()
        waitUntil { dialogs<SuccessDialog>().isNotEmpty() }
        val dialog = dialogs<SuccessDialog>().last()
        // The first unread server message is titled "Welcome".
        assertEquals("Welcome", dialog.binding.tvTitle.text.toString())
        dialog.binding.btnFinish.performClick()
        // Finishing the dialog marks the message as read on the backend.
        waitUntil { backend.state.user("9000000003").messages.single().read }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun `a new-device alert offers to share access or change the password, and is marked read`() {
        // the user signs in beside a known device: the server adds an alert
        val user = backend.state.user("9000000003").apply { devices["old-device"] = "verified"; messages.forEach { it.read = true } }
        val controller = start("9000000003")
        waitUntil { dialogs<DialogWrongDevice>().isNotEmpty() }
        dialogs<DialogWrongDevice>().last().binding.btnShareAccess.performClick()
        controller.get().screen<AddSubscriberDialogFragment>()
        waitUntil { user.messages.all { it.read } }

        // An unread login alert added before recreation.
        user.messages += Message(99, "New device", "Your account was opened on a new device", 2, "LOGIN_ALERT")
        // Dialogs from the first activity are set aside, so only the new alert counts.
        val before = dialogs<DialogWrongDevice>()
        val activity = controller.recreate().get()
        waitUntil { (dialogs<DialogWrongDevice>() - before).isNotEmpty() }
        (dialogs<DialogWrongDevice>() - before).last().binding.btnChangePassword.performClick()
        val flow = activity.screen<RegistrationFlowFragment>()
        // Changing the password opens the registration flow in `CHANGE_PASSWORD` mode.
        assertEquals(ScreenType.CHANGE_PASSWORD, flow.requireArguments().getSerializable("SCREEN_TYPE"))
        waitUntil { user.messages.all { it.read } }
    }

    @Test
    fun `each active poll with a question is shown and answered`() {
        backend.state.polls += Poll(2, "Walks", "2024-01-11", 1, PollQuestion(21, "Are the walks long enough?", listOf(PollSelect(211, "Yes"), PollSelect(212, "No"))))
        // A poll with no question, which shows no dialog.
        backend.state.polls += Poll(3, "Draft", "2024-01-12", 1, null)
        launch("9000000003").screen<MainFragment>()
        fun title(dialog: Dialog) = dialog.findViewById<TextView>(R.id.tv_title).text.toString()
        waitUntil { pollDialogs().size >= 2 }
        // Lets any extra dialogs appear before the titles are compared.
        settle()
        // Only the two polls that have a question show, as the seeded poll and the added one.
        assertEquals(setOf("Rate the video quality", "Are the walks long enough?"), pollDialogs().map(::title).toSet())

        val dialog = pollDialogs().last { title(it) == "Rate the video quality" }
        val answers = dialog.findViewById<ListView>(R.id.lv_answers)
        // Picks the answer at position 1.
        answers.performItemClick(answers.getChildAt(1), 1, 1L)
        dialog.findViewById<View>(R.id.btn_answer).performClick()
        waitUntil { backend.state.answers.isNotEmpty() }
        // The stored answer is user 3, poll 1, question 11, answer 112, so position 1 maps to
        // answer 112.
        with(backend.state.answers.first()) { assertEquals(listOf(3, 1, 11, 112), listOf(userId, pollId, questionId, answerId)) }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun `a poll without answers sends nothing, and an answer the server refuses is reported`() {
        backend.state.polls += Poll(2, "Walks", "2024-01-11", 1, PollQuestion(21, "Are the walks long enough?", listOf()))
        launch("9000000003").screen<MainFragment>()
        fun dialog(title: String) = pollDialogs().last { it.findViewById<TextView>(R.id.tv_title).text.toString() == title }
        waitUntil { pollDialogs().size >= 2 }
        settle()
        // A question with no choices sends nothing when answered.
        dialog("Are the walks long enough?").findViewById<View>(R.id.btn_answer).performClick()

        // the poll closes on the server while its dialog is open
        synchronized(backend.state) { backend.state.polls.removeIf { it.id == 1 } }
        dialog("Rate the video quality").findViewById<View>(R.id.btn_answer).performClick()
        waitUntil { lastToast() == "No such answer" }
        // Neither answer was stored.
        assertTrue(backend.state.answers.isEmpty())
    }

    /**
     * Reads `LocalBroadcastManager`'s private `mActions` map and counts receivers for
     * "GO_TO_EVENTS", or 0 when none are registered.
     */
    private fun goToEventsReceivers() = (LocalBroadcastManager::class.java.getDeclaredField("mActions").apply { isAccessible = true }
        .get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())) as Map<*, List<*>>)["GO_TO_EVENTS"]?.size ?: 0

    @Test
    fun `broadcasts reach only a main screen that is alive and shown`() {
        val controller = start("9000000003")
        controller.get().screen<MainFragment>()
        val receivers = goToEventsReceivers()
        val activity = controller.recreate().get()
        activity.screen<MainFragment>()
        // Recreation must leave the count unchanged, so the old screen's receiver is gone when the
        // new one registers.
        assertEquals(receivers, goToEventsReceivers())

        // on the back stack the main screen has no view: a payment-tab broadcast changes nothing
        Toothpick.openScope("BbnklApplication").getInstance(Router::class.java).navigateTo(Screens.Registration.Flow(ScreenType.CHANGE_PASSWORD))
        activity.screen<RegistrationFlowFragment>()
        activity.sendBroadcast(Intent(MainFragment.OPEN_PAYMENT_TAB_INTENT_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        // The flow is still on top after the broadcast.
        activity.screen<RegistrationFlowFragment>()
    }
}
