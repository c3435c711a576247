package ru.pelvonor.application.dranorio.ui.teacher

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.payment.rows
import ru.pelvonor.application.dranorio.ui.payment.up
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.teacher.history.IncomeHistoryFragment
import ru.pelvonor.application.dranorio.ui.teacher.maximum.GetMaximumTipFragment
import ru.pelvonor.application.dranorio.ui.teacher.money.GetMoneyTipFragment

class TeacherTest : AppTest() {

    @Test
    fun incomeHistoryTipsAndLogout() {
        val activity = launch("9000000004")
        activity.screen<MainFragment>().requireView().click(R.id.item_profile)
        var view = activity.screen<TeacherProfileFragment>().requireView()
        // The figures come from the asynchronous teacher/bounty request, so the total is awaited
        // before the other fields are read.
        waitUntil { view.textOf(R.id.tv_total) == "1500₽" }
        assertEquals("9000000004", view.textOf(R.id.tv_phone))
        assertTrue(view.textOf(R.id.tv_date).startsWith("Доход на "))
        assertEquals("1200₽", view.textOf(R.id.tv_parents_total))
        assertEquals("300₽", view.textOf(R.id.tv_subscribers_total))
        assertEquals("5000₽", view.textOf(R.id.tv_potential_reward))

        view.click(R.id.tv_about_income)
        val history = activity.screen<IncomeHistoryFragment>().requireView()
        // The history rows and the tariff text load separately, so the test waits for both.
        waitUntil { history.rows(R.id.rv_history).size == 2 && history.textOf(R.id.tv_tariff).isNotEmpty() }
        assertEquals(listOf("+ 4700₽", "+ 4000₽"), history.rows(R.id.rv_history).map { it.textOf(R.id.tv_sum) })
        assertEquals("100₽ в месяц", history.textOf(R.id.tv_tariff))
        assertEquals("5000₽ в месяц", history.textOf(R.id.tv_potential_sum))
        history.up()

        view = activity.screen<TeacherProfileFragment>().requireView()
        view.click(R.id.tv_how_to_gain_maximum)
        activity.screen<GetMaximumTipFragment>().requireView().up()
        view = activity.screen<TeacherProfileFragment>().requireView()
        view.click(R.id.tv_how_to_get_money)
        activity.screen<GetMoneyTipFragment>().requireView().up()

        activity.screen<TeacherProfileFragment>().requireView().click(R.id.btn_logout)
        activity.screen<SendSmsCodeFragment>()
        // Logout calls DELETE auth/session, which removes the session from the backend's state; no
        // session of user 4 may remain.
        assertTrue(backend.state.sessions.none { it.userId == 4 })
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun incomeBarsSpanTheScreenInPixels() {
        val activity = launch("9000000004")
        activity.screen<MainFragment>().requireView().click(R.id.item_profile)
        val view = activity.screen<TeacherProfileFragment>().requireView()
        waitUntil { view.textOf(R.id.tv_total) == "1500₽" }
        val metrics = activity.resources.displayMetrics
        // The full bar is the screen width less 40 dp. At xhdpi the density is 2, so 80 px are
        // taken off.
        val line = metrics.widthPixels - 40 * metrics.density
        // 1500 of 5000 earned, 300 of it from subscribers
        assertEquals((3500 * line / 5000).toInt(), view.findViewById<View>(R.id.v_potential_line).layoutParams.width)
        assertEquals((line * 300 / 5000).toInt(), view.findViewById<View>(R.id.v_subscribers_line).layoutParams.width)
    }
}
