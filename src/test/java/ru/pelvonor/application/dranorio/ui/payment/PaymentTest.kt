/*
 * Robolectric tests of the payment tab against the fake backend. The top-level helpers are shared
 * with ProfileTest. `rows` idles the main looper, then lists a list's children; `shown` checks the
 * view's own visibility; `refresh` fires the swipe-to-refresh listener; `up` taps the toolbar's
 * back arrow. Each test opens the tab as the same user, changes `backend.state` (balance, rates,
 * settings, trial), refreshes, and asserts the totals, labels and buttons that come back.
 * Payments, cards and blocks made through the UI are then checked in the backend state.
 */
package ru.pelvonor.application.dranorio.ui.payment

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Rate
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.AppActivity
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.payment.cards.ChooseCardDialogFragment

/** The rows a list shows, once laid out. */
internal fun View.rows(id: Int): List<View> {
    // Idling 100 ms lets queued adapter updates and layout run, so the children exist. Unlike
    // `RecyclerView.rows`, no size is forced; the activity's own layout is used.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val list = findViewById<RecyclerView>(id)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/**
 * Only the view's own visibility is checked, so a visible view inside a hidden parent still counts
 * as shown.
 */
internal fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

internal fun View.checked(id: Int) = findViewById<CompoundButton>(id).isChecked

/** A pull to refresh, as the swipe gesture ends. */
internal fun View.refresh(id: Int = R.id.swipe_layout) {
    // The swipe gesture is not simulated; the private listener field is read by reflection and
    // called directly. `getDeclaredField` throws if the library has no field by that name.
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(findViewById(id)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** A tap on the toolbar's up arrow. */
internal fun View.up() {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

class PaymentTest : AppTest() {

    private lateinit var activity: AppActivity
    /**
     * The user is looked up again on every access, so edits go to the current backend record.
     */
    private val user get() = backend.state.user("9000000003")

    private fun openPayment(): View {
        activity = launch("9000000003")
        activity.screen<MainFragment>().requireView().click(R.id.item_payment)
        val view = activity.screen<PaymentFragment>().requireView()
        // A non-empty total means the first answers have been shown; `settle` then lets the
        // remaining loads land.
        waitUntil { view.textOf(R.id.tv_total_price).isNotEmpty() }
        settle()
        return view
    }

    /** Refreshes until [condition] holds: the screen's loads answer in no fixed order. */
    private fun View.refreshUntil(condition: () -> Boolean) {
        // Up to three refreshes, each waiting 3 seconds. `runCatching` swallows a timeout, and the
        // first success returns.
        for (i in 1..3) {
            refresh()
            runCatching { waitUntil(3_000, condition) }.onSuccess { return }
        }
        // A final check with a 1 ms wait, so a condition that still fails ends the test with
        // `waitUntil`'s own failure.
        waitUntil(1, condition)
    }

    @Test
    fun paymentTabShowsBalanceTariffsAndRefreshes() {
        val view = openPayment()
        // The user's starting balance in the fake backend is 500.
        assertEquals("500.0₽", view.textOf(R.id.tv_balance))
        assertEquals("Баланс", view.textOf(R.id.tv_label_balance))
        assertFalse(view.shown(R.id.tv_day_off_desc))
        // the main group, its rates, the second group as additional and the subscriber: 3 x 990
        assertEquals("2970₽", view.textOf(R.id.tv_total_price))
        val main = view.rows(R.id.rv_payments).single()
        assertEquals("Kindergarten No. 5, Group Sun", main.textOf(R.id.tv_name))
        assertEquals(2, main.rows(R.id.rv_rates).size)
        assertEquals("Kindergarten No. 12, Group Bees", view.rows(R.id.rv_additional).single().textOf(R.id.tv_subscription_type))
        assertEquals("9000000006", view.rows(R.id.rv_subscribers).single().textOf(R.id.tv_description))
        assertTrue(view.checked(R.id.cb_switch_subscription))
        assertTrue(view.shown(R.id.cv_balance) && !view.shown(R.id.cv_block))
        assertEquals("Пополнить баланс", view.textOf(R.id.tv_btn_popup_text))

        // Both values are changed on the backend, then a refresh shows them. `todayDateType = 1`
        // brings the frozen-balance label and the day-off description.
        user.balance = 800.0
        backend.state.settings.todayDateType = 1
        view.refresh()
        waitUntil { view.textOf(R.id.tv_balance) == "800.0₽" && view.textOf(R.id.tv_label_balance) == "Баланс заморожен" }
        assertTrue(view.shown(R.id.tv_day_off_desc))
    }

    @Test
    fun withNoGroupLeftOnlyTheSubscribersArePaidFor() {
        user.locations.clear()
        val view = openPayment()
        // With no group left, only the one subscriber is charged: a single 990.
        assertEquals("990₽", view.textOf(R.id.tv_total_price))
        assertTrue(view.rows(R.id.rv_payments).isEmpty())
        assertEquals("9000000006", view.rows(R.id.rv_subscribers).single().textOf(R.id.tv_description))
    }

    @Test
    fun pickingRateOrAdditionalGroupRecomputesTotal() {
        // the extra places' price is rate 17's
        backend.state.rates += Rate(17, "Extra", "An extra place", 150, 30, 0)
        val view = openPayment()
        // Ticking the additional group changes the total at once, without a server answer.
        view.rows(R.id.rv_additional).single().click(R.id.sc_check)
        assertEquals("1290₽", view.textOf(R.id.tv_total_price))
        assertEquals("Пополнить баланс", view.textOf(R.id.tv_btn_popup_text))

        val threeMonths = view.rows(R.id.rv_payments).single().rows(R.id.rv_rates)[1]
        // The second rate row of the main group is picked.
        threeMonths.click(R.id.sc_check)
        assertEquals("3000₽", view.textOf(R.id.tv_total_price))
        assertEquals("Активировать тариф", view.textOf(R.id.tv_btn_popup_text))
        // the payment is made for the rate picked
        view.click(R.id.btn_popup_balance)
        activity.screen<ChooseCardDialogFragment>().requireView().click(R.id.tv_another_card)
        waitUntil { backend.state.payments.isNotEmpty() }
        // The payment is created with rate 2, the rate of the row picked.
        assertEquals(2, backend.state.payments.last().rateId)
    }

    @Test
    fun topUpBySavedCardOrPaymentPage() {
        val view = openPayment()
        view.click(R.id.btn_popup_balance)
        // The user has exactly one saved card, id 31; tapping it pays at once.
        activity.screen<ChooseCardDialogFragment>().requireView().rows(R.id.rv_cards).single().performClick()
        waitUntil { lastToast()?.startsWith("Баланс успешно пополнен") == true }
        assertEquals(31, backend.state.payments.single().card)

        view.click(R.id.btn_popup_balance)
        activity.screen<ChooseCardDialogFragment>().requireView().click(R.id.tv_another_card)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        val payment = backend.state.payments.last()
        assertEquals(PaymentActivity::class.java.name, intent.component!!.className)
        // A page payment has no card, is marked repeat, and stays unpaid until the page is
        // completed.
        assertTrue(payment.card == null && payment.repeat && !payment.paid)
        // the billing page opens in the app's web view
        val page = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        // `PaymentActivity` loads the backend's payment page for this payment id.
        assertEquals("${backend.url}pay/page/${payment.id}", shadowOf(page.findViewById<WebView>(R.id.wv)).lastLoadedUrl)
        page.findViewById<View>(R.id.tvClose).performClick()
        assertTrue(page.isFinishing)

        // The payment is marked paid on the backend directly. The new balance is 500 + 2970 =
        // 3470.
        payment.paid = true
        view.refresh()
        waitUntil { view.textOf(R.id.tv_balance) == "3470.0₽" }
        // whether a payment may be made comes with the tariffs, in another answer
        settle()
        // the balance now covers the month: no payment yet
        view.click(R.id.btn_popup_balance)
        activity.screen<ChooseCardDialogFragment>().requireView().rows(R.id.rv_cards).single().performClick()
        waitUntil { lastToast() == "Повторная оплата будет доступна при приближении баланса к нулю" }
        // Still two payments, the card one and the page one: the third attempt is refused without
        // creating a payment.
        assertEquals(2, backend.state.payments.size)
    }

    @Test
    fun deleteSavedCard() {
        val view = openPayment()
        view.click(R.id.btn_popup_balance)
        val dialog = activity.screen<ChooseCardDialogFragment>()
        // Deleting the only card closes the dialog once the backend has no cards left.
        dialog.requireView().rows(R.id.rv_cards).single().click(R.id.ib_delete)
        waitUntil { user.cards.isEmpty() && !dialog.isAdded }
        // with no card left the payment page opens at once
        view.click(R.id.btn_popup_balance)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PaymentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun switchAutoPayOff() {
        val view = openPayment()
        view.click(R.id.cb_switch_subscription)
        // The backend flag flips first; the refresh then checks that the switch shows the server's
        // value.
        waitUntil { !user.autoPay }
        view.refresh()
        waitUntil { !view.checked(R.id.cb_switch_subscription) }
    }

    @Test
    fun suspendAndRestoreAccess() {
        val view = openPayment()
        view.click(R.id.btn_balance_controller)
        waitUntil { view.shown(R.id.cv_block) }
        assertFalse(view.shown(R.id.cv_balance))
        // The user's own suspension creates one block at level 1.
        assertEquals(1, user.blocks.single().level)
        assertTrue(view.textOf(R.id.tv_block_start_time).isNotEmpty() && view.textOf(R.id.tv_block_end_time).isNotEmpty())

        view.click(R.id.btn_block_restore)
        waitUntil { view.shown(R.id.cv_balance) && !view.shown(R.id.cv_block) }
        // Restoring keeps the block and sets its status to 0.
        assertEquals(0, user.blocks.single().status)
    }

    @Test
    fun blockButtonRule() {
        val view = openPayment()
        // A lambda, so each check reads the current visibility.
        val button = { view.shown(R.id.btn_balance_controller) }
        assertTrue(button())
        // a trial hides it
        user.trialActive = true
        // `refreshUntil`, because the trial flag and the button rule come in answers with no fixed
        // order.
        view.refreshUntil { !button() }
        // a day off shows it, even in a trial
        backend.state.settings.todayDateType = 1
        view.refreshUntil { button() }
        // rates 14 to 16 hide it
        user.trialActive = false
        backend.state.settings.todayDateType = 0
        // Rate 14 is added, so the user's `rateId` points to an existing rate.
        backend.state.rates += Rate(14, "Unlimited", "", 5000, 30, 0)
        user.rateId = 14
        view.refreshUntil { !button() }
    }

    @Test
    fun switchSubscriberOff() {
        val view = openPayment()
        view.rows(R.id.rv_subscribers).single().click(R.id.sc_check)
        waitUntil { user.subscribers.single().active == 0 }
    }
}
