package ru.pelvonor.application.dranorio.ui

import android.app.AlertDialog
import android.view.View
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.login.LoginFragment
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.registration.code.ConfirmSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.password.CreatePasswordFragment

class LoginTest : AppTest() {
    private val phone = "9000000003"

    /** A known phone on the SMS screen goes to the password login. */
    private fun openLogin(): LoginFragment {
        val activity = openSendSms()
        val view = activity.screen<SendSmsCodeFragment>().requireView()
        view.type(R.id.login, phone)
        view.click(R.id.signIn)
        return activity.screen()
    }

    @Test
    fun `a known phone logs in with its password - a wrong one is told - and at the session limit confirms forcing`() {
        val login = openLogin()
        val view = login.requireView()
        view.type(R.id.et_password, "Wrong12345")
        view.click(R.id.ok_button)
        waitUntil { lastToast() == "Wrong phone or password" }

        repeat(2) { backend.session(phone) }
        view.type(R.id.et_password, "Password1")
        view.click(R.id.ok_button)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        login.requireActivity().screen<MainFragment>()
        assertEquals(backend.state.sessions.last().token, settings.token)
        assertEquals(2, backend.state.sessions.count { it.userId == 3 })
    }

    @Test
    fun `a password of the minimum six characters may be sent`() {
        val view = openLogin().requireView()
        view.type(R.id.et_password, "pass12")
        assertTrue(view.findViewById<View>(R.id.ok_button).isEnabled)
    }

    @Test
    fun `forgot password - a recovery code, then a new password, then the app`() {
        val login = openLogin()
        val activity = login.requireActivity()
        login.requireView().click(R.id.btn_forgot)
        val view = activity.screen<ConfirmSmsCodeFragment>().requireView()
        view.type(R.id.sms_code, backend.state.sms.getValue(phone))
        val password = activity.screen<CreatePasswordFragment>().requireView()
        password.type(R.id.new_password, "newpass12")
        password.type(R.id.repeat_new_password, "newpass12")
        password.click(R.id.ok_button)
        activity.screen<MainFragment>()
        assertEquals("newpass12", backend.state.user(phone).password)
    }
}
