/*
 * Robolectric tests of the profile tab against the fake backend. `openProfile` launches the user,
 * taps the profile item, and waits for the referral code and group rows. The tests cover copying
 * and sharing the code, applying promo codes, the group rows' child names with Russian age
 * wording, editing a child's group through `EditLocationActivity` and handing its result back,
 * switching and adding subscribers, the support-chat request, and logout. They assert both the
 * screen and the backend state it changed.
 */
package ru.pelvonor.application.dranorio.ui.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.Child
import backend.LocationRecord
import io.jaldafen.android.core.main.CarrotInternal
import java.time.LocalDate
import java.time.Year
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.AppActivity
import ru.pelvonor.application.dranorio.ui.dialogs.AddSubscriberDialogFragment
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.payment.checked
import ru.pelvonor.application.dranorio.ui.payment.rows
import ru.pelvonor.application.dranorio.ui.payment.up
import ru.pelvonor.application.dranorio.ui.profile.edit.EditProfileFragment
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.location.edit.EditChildFragment
import ru.pelvonor.application.dranorio.ui.registration.location.edit.EditLocationActivity

class ProfileTest : AppTest() {

    private lateinit var activity: AppActivity
    private val user get() = backend.state.user("9000000003")

    private fun openProfile(): View {
        activity = launch("9000000003")
        activity.screen<MainFragment>().requireView().click(R.id.item_profile)
        val view = activity.screen<ProfileFragment>().requireView()
        // Both the code and the group list must be loaded; either alone can arrive first.
        waitUntil { view.textOf(R.id.tv_code).isNotEmpty() && view.rows(R.id.rv_groups).isNotEmpty() }
        // the children's names, the main screen's dialogs and the second load come in other answers
        settle()
        return view
    }

    /**
     * Reads a text view of the latest dialog; with no dialog shown, the call fails.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun phoneReferralAndPromoCode() {
        val view = openProfile()
        assertEquals("9000000003", view.textOf(R.id.tv_phone))
        assertEquals("REF3", view.textOf(R.id.tv_code))
        view.click(R.id.btn_copy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("REF3", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Промокод скопирован", lastToast())
        view.click(R.id.btn_share)
        // Sharing goes through a chooser; the actual share intent is carried in `EXTRA_INTENT`.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("7 free days"))

        val field = view.findViewById<EditText>(R.id.et_promocode)
        val button = view.findViewById<View>(R.id.btn_use_promocode)
        // A code of only spaces keeps the button disabled.
        field.setText("   ")
        assertFalse(button.isEnabled)
        field.setText("NOSUCH")
        button.performClick()
        // Any toast other than the copy notice means the unknown code was answered; `usedCode`
        // stays null.
        waitUntil { lastToast() != "Промокод скопирован" }
        assertNull(user.usedCode)
        field.setText("PROMO7")
        button.performClick()
        waitUntil { user.usedCode == "PROMO7" && ShadowDialog.getLatestDialog()?.isShowing == true }
        waitUntil { dialogText(R.id.tv_title) == "Промокод применён" }
    }

    @Test
    fun groupsShowChildNameAndAgeWording() {
        // Age wording follows the Russian plural forms: 1 "год", 3 "года", 7 "лет".
        val year = Year.now().value
        // Born on 1 January last year, the child is 1 on every day of this year.
        user.locations[0].child.birthday = "${year - 1}-01-01"
        user.locations[1].child.birthday = "${year - 3}-01-01"
        // the eighth birthday is tomorrow
        user.locations += LocationRecord(38, 101, 0, Child(39, "Olya", "${LocalDate.now().plusDays(1).minusYears(8)}", 2))
        val view = openProfile()
        // The child names come in a separate answer, so the test waits until the placeholder in
        // the first row is replaced.
        waitUntil { view.rows(R.id.rv_groups).size == 3 && view.rows(R.id.rv_groups)[0].textOf(R.id.tv_child) != "Имя ребенка" }
        assertEquals(listOf("Masha, 1 год", "Petya, 3 года", "Olya, 7 лет"), view.rows(R.id.rv_groups).map { it.textOf(R.id.tv_child) })
        assertEquals("Kindergarten No. 5, Group Sun", view.rows(R.id.rv_groups)[0].textOf(R.id.tv_name))
    }

    @Test
    fun editChildGroupNameAndBirthday() {
        val view = openProfile()
        view.rows(R.id.rv_groups)[0].click(R.id.iv_edit)
        // The request is only peeked, so the same intent can later be passed to `receiveResult`.
        val request = shadowOf(activity).peekNextStartedActivityForResult().intent
        val edit = Robolectric.buildActivity(EditLocationActivity::class.java, request).setup().get()
        val groups = edit.window.decorView
        waitUntil { groups.rows(R.id.rv_list).size == 2 }
        // Picking the second group moves on to the child form; saving later records group 101 as
        // the location's new group.
        groups.rows(R.id.rv_list)[1].performClick()
        val child = edit.screen<EditChildFragment>().requireView()
        waitUntil { child.textOf(R.id.nameEt) == "Masha" }
        child.findViewById<EditText>(R.id.nameEt).setText("Maria")
        child.click(R.id.birthEt)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Month 2 is March, since `DatePickerDialog` months count from 0; the field shows
            // 2020-03-05.
            updateDate(2020, 2, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling lets the picked date reach the field before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2020-03-05", child.textOf(R.id.birthEt))
        child.click(R.id.btnSave)
        waitUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals(101, user.locations[0].newGroup)
        assertEquals("Maria", user.locations[0].child.fullname)
        assertEquals("2020-03-05", user.locations[0].child.birthday)

        // the result comes back to the profile: a notice, and the rows are loaded again
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        waitUntil { view.rows(R.id.rv_groups)[0].let { it.textOf(R.id.tv_child).startsWith("Maria") && !it.findViewById<View>(R.id.iv_edit).isActivated } }
        assertEquals("Запрос отправлен", dialogText(R.id.tv_title))
        // while the switch waits for moderation, the group is not edited again
        shadowOf(activity).nextStartedActivityForResult
        view.rows(R.id.rv_groups)[0].click(R.id.iv_edit)
        // While the group switch waits for moderation, tapping edit opens a notice instead of the
        // edit screen.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        assertEquals("На модерации", dialogText(R.id.tv_title))
    }

    @Test
    fun subscribersSwitchAndAdd() {
        val view = openProfile()
        waitUntil { view.rows(R.id.rv_subscribers).isNotEmpty() }
        val row = view.rows(R.id.rv_subscribers).single()
        assertEquals("9000000006", row.textOf(R.id.tv_name))
        row.click(R.id.sc_enable)
        // The switch is first applied on the backend, then reflected in the row.
        waitUntil { user.subscribers.single().active == 0 }
        waitUntil { !view.rows(R.id.rv_subscribers).single().checked(R.id.sc_enable) }

        // a number too short is refused by the server
        view.click(R.id.tv_my_subscribers)
        var dialog = activity.screen<AddSubscriberDialogFragment>().requireView()
        dialog.findViewById<EditText>(R.id.et_phone).append("900")
        dialog.click(R.id.btn_answer)
        // Any toast means the server answered. The short number is refused, so there is still one
        // subscriber.
        waitUntil { lastToast() != null }
        assertEquals(1, user.subscribers.size)

        view.click(R.id.tv_my_subscribers)
        dialog = activity.screen<AddSubscriberDialogFragment>().requireView()
        dialog.findViewById<EditText>(R.id.et_phone).append("9000000007")
        dialog.click(R.id.btn_answer)
        waitUntil { view.rows(R.id.rv_subscribers).size == 2 }
        assertEquals("9000000007", user.subscribers.last().phone)
        assertEquals("9000000007", view.rows(R.id.rv_subscribers)[1].textOf(R.id.tv_name))
    }

    @Test
    fun editProfileAndAddGroupRequest() {
        val view = openProfile()
        view.click(R.id.ib_edit)
        // Going up from the edit screen returns to the main screen.
        activity.screen<EditProfileFragment>().requireView().up()
        activity.screen<MainFragment>()

        view.click(R.id.tv_my_groups)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Для добавления группы напишите в службу поддержки", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The chat count is taken before the tap; one more after it shows that the support chat
        // was opened.
        val chats = CarrotInternal.getService().openedChats
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chats + 1, CarrotInternal.getService().openedChats)
    }

    @Test
    fun logout() {
        val view = openProfile()
        view.click(R.id.btn_logout)
        activity.screen<SendSmsCodeFragment>()
        // Logout removes the user's sessions on the backend and clears the stored token.
        assertTrue(backend.state.sessions.none { it.userId == user.id })
        assertTrue(settings.token.isNullOrEmpty())
    }
}
