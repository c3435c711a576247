/*
 * Drives the payment screen: it reads tariffs, balance, block state, trial and day-off flags and
 * auto-pay status from a PaymentViewModel obtained through ScopeDelegate, and renders them into
 * cards, three lists and a total. User actions flow back as view-model calls: list toggles update
 * tariffs or subscribers, the pay buttons start a payment either directly or through a card
 * chooser, and the block buttons add or revoke a block. Data is requested on view creation, on
 * every resume and on swipe-to-refresh. The trial and day-off flags are cached in fields because
 * the block-button decision reads them later, when tariffs arrive.
 */
package ru.pelvonor.application.dranorio.ui.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.button.MaterialButton

import ru.dranorio.domain.model.Block
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.payment.adapter.AdditionalAdapter
import ru.pelvonor.application.dranorio.ui.payment.adapter.SubscribersAdapter
import ru.pelvonor.application.dranorio.ui.payment.adapter.TariffsAdapter
import ru.pelvonor.application.dranorio.ui.payment.cards.ChooseCardDialogFragment
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff
import ru.pelvonor.application.dranorio.ui.profile.adapter.TariffType
import ru.pelvonor.application.dranorio.utils.showGone
import ru.pelvonor.application.dranorio.utils.DateUtils

class PaymentFragment : BaseFragment() {
    /**
     * Resolved from the fragment's scope on first access, then cached by the delegate.
     */
    private val viewModel: PaymentViewModel by ScopeDelegate()
    /**
     * Main location list: every selection is forwarded to the view model as a tariff update.
     */
    private val tariffsAdapter = TariffsAdapter {
        viewModel.updateTariff(it)
    }
    /**
     * The isChecked argument is not used here; only the tariff itself is forwarded.
     */
    private val additionalAdapter = AdditionalAdapter { tariff, isChecked ->
        viewModel.updateTariff(tariff)
    }
    /**
     * Subscribers are toggled by id: checked enables, unchecked disables.
     */
    private val subscriberAdapter = SubscribersAdapter { tariff, isChecked ->
        if (isChecked)
            viewModel.enableSubscriber(tariff.id)
        else
            viewModel.disableSubscriber(tariff.id)
    }
    /**
     * Working flags for isNeedShowBlockButton; isDayoff and isTrial are filled by their observers.
     */
    private var isNeedShowBlock = false
    private var isDayoff = false
    private var isTrial = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_new
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // update() is also called in onResume, so data is requested twice when the fragment first
        // appears.
        viewModel.update()
        initLists()
        // The popup button and the low-balance button share the same payment path.
        requireView().findViewById<CardView>(R.id.btn_popup_balance).setOnClickListener {
            payOnCLick()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
            .setOnRefreshListener {
                viewModel.update()
            }
        requireView().findViewById<MaterialButton>(R.id.btn_balance_controller)
            .setOnClickListener {
                viewModel.addBlock()
            }

        requireView().findViewById<MaterialButton>(R.id.btn_low_balance_controller)
            .setOnClickListener {
                payOnCLick()
            }
        requireView().findViewById<MaterialButton>(R.id.btn_block_restore)
            .setOnClickListener {
                viewModel.revokeBlock()
            }

        // The badge is visible only while the flag is true; its click handler is reattached on
        // each emission and opens the store page in a browser.
        viewModel.isNeedWb.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<ImageView>(R.id.iv_wb).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_wb).visibility = View.GONE
            }
            requireView().findViewById<ImageView>(R.id.iv_wb).setOnClickListener {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.example/brands/store"))
                startActivity(browserIntent)
            }
        }
    }

    /**
     * With saved cards, a chooser dialog picks between a new card (second argument true) and a
     * chosen card passed as the third argument; otherwise payment starts at once, with the
     * remember switch as the second argument. The auto-pay switch is read when the button is
     * pressed, not when a card is picked.
     */
    private fun payOnCLick() {
        // isNullOrEmpty sends a missing user and a null card list to the direct branch, the same
        // as an empty list.
        if (!viewModel.user.value?.yandexCards.isNullOrEmpty()) {
            val isNeedAutoPay = requireView().findViewById<SwitchCompat>(R.id.cb_switch_subscription).isChecked
            Log.i("SOMETAG", "payOnCLick: ${requireView().findViewById<SwitchCompat>(R.id.cb_switch_subscription).isChecked}")
            ChooseCardDialogFragment().apply {
                onAddNewCard = {
                    viewModel.createPayment(isNeedAutoPay, true)
                }
                onChooseListener = {
                    viewModel.createPayment(isNeedAutoPay, false, it)
                }
            }.show(childFragmentManager, null)
        } else {
            Log.i("SOMETAG", "payOnCLick: ${requireView().findViewById<SwitchCompat>(R.id.cb_switch_subscription).isChecked}")
            viewModel.createPayment(requireView().findViewById<SwitchCompat>(R.id.cb_switch_subscription).isChecked, requireView().findViewById<SwitchCompat>(R.id.cb_remember).isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.update()
    }

    private fun initLists() {
        requireView().findViewById<RecyclerView>(R.id.rv_payments).adapter = tariffsAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_subscribers).adapter = subscriberAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_additional).adapter = additionalAdapter
    }

    private fun observeViewModel() {
        viewModel.trialData.observe(viewLifecycleOwner) {
            isTrial = it.active
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = it
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.isAutoPaymentOn.observe(viewLifecycleOwner) {
            requireView().findViewById<SwitchCompat>(R.id.cb_switch_subscription).isChecked = it
            // The listener is rebuilt on each emission and captures that emission's value:
            // unchecking always asks to disable auto-pay, and the caption is switched only while
            // the observed auto-pay value is false.
            requireView().findViewById<SwitchCompat>(R.id.cb_switch_subscription)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!isChecked) viewModel.disableAutoPay()
                    if (!it) {
                        requireView().findViewById<TextView>(R.id.tv_btn_popup_text).text =
                            if (isChecked) "Активировать подписку" else "Пополнить баланс"
                    }
                }
        }
        viewModel.paymentData.observe(viewLifecycleOwner) {
            // Each payment result opens PaymentActivity with its URL.
            PaymentActivity.start(requireContext(), it.url)
        }
        viewModel.paymentPassedEvent.observe(viewLifecycleOwner) {
            // The success notice is shown through showError.
            showError("Баланс успешно пополнен. В случае вопросов обращайтесь 8-800-000-00-00")
        }
        // Only the first LOCATION tariff goes to the main list; the other LOCATION tariffs fill
        // the additional list and SUBSCRIBER tariffs the subscriber list.
        viewModel.tariffs.observe(viewLifecycleOwner) { list ->
            val tariffList = listOfNotNull(list.firstOrNull { it.type == TariffType.LOCATION })
            requireView().findViewById<RecyclerView>(R.id.rv_payments).isVisible = list.isNotEmpty()
            requireView().findViewById<LinearLayout>(R.id.ll_total).isVisible = list.isNotEmpty()
            // calculateTotal reads list.first(), so it is only called for a non-empty list.
            requireView().findViewById<TextView>(R.id.tv_total_price).text =
                if (list.isNotEmpty()) "${calculateTotal(list)}₽" else "0 ₽"
            tariffsAdapter.updateList(tariffList)
            val subscribers = list.filter { it.type == TariffType.SUBSCRIBER }
            requireView().findViewById<TextView>(R.id.tv_subscribers).isVisible = subscribers.isNotEmpty()
            // drop(1) is applied after filtering, so it skips exactly the location already shown
            // in the main list.
            val additionalTariffs = list.filter { it.type == TariffType.LOCATION }.drop(1)
            requireView().findViewById<TextView>(R.id.tv_additional).isVisible = additionalTariffs.isNotEmpty()
            additionalAdapter.updateList(
                additionalTariffs
            )
            subscriberAdapter.updateList(
                subscribers
            )
            // The decision gets the one-element main list, not the full tariff list.
            requireView().findViewById<MaterialButton>(R.id.btn_balance_controller).isVisible =
                isNeedShowBlockButton(tariffList)

        }
        // Both balance cards get the same value; setBlockCardData decides which card is visible.
        viewModel.user.observe(viewLifecycleOwner) { userModel ->
            requireView().findViewById<TextView>(R.id.tv_balance).text =
                "${userModel.balance}₽"
            requireView().findViewById<TextView>(R.id.tv_low_balance).text =
                "${userModel.balance}₽"
        }

        viewModel.isDayOff.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_label_balance).setText(
                if (it) R.string.balance_is_fixed
                else R.string.balance
            )
            requireView().findViewById<TextView>(R.id.tv_balance)
                .setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), if (it) R.color.grey_text else R.color.black
                    )
                )
            // Cached for isNeedShowBlockButton, which runs when tariffs arrive.
            isDayoff = it
            requireView().findViewById<TextView>(R.id.tv_day_off_desc).showGone(!it)
        }
        // Only the first block drives the cards; an empty list restores the normal balance card.
        viewModel.blockInfo.observe(viewLifecycleOwner) { blockList ->
            if (blockList.isNotEmpty()) {
                setBlockCardData(blockList.first())
            } else setBlockCardData(null)
        }
        viewModel.btnText.observe(viewLifecycleOwner) { text ->
            requireView().findViewById<TextView>(R.id.tv_btn_popup_text).text = text
        }
    }

    /**
     * Returns the inverse of isNeedShowBlock. It starts true only when there are no locations; a
     * checked tariff overrides it with whether its current rate id is 14, 15 or 16; trial then
     * forces true and day-off forces false, so day-off wins. Example: a checked tariff on rate 15
     * with neither flag hides the button; rate 10 shows it; a non-empty list with nothing checked
     * also shows it.
     */
    private fun isNeedShowBlockButton(locationList: List<Tariff>): Boolean {
        isNeedShowBlock = locationList.isEmpty()
        locationList.firstOrNull { it.isChecked }?.let {
            val currentId = it.currentRateId
            isNeedShowBlock = (currentId in 14..16)
        }
        if (isTrial) isNeedShowBlock = true
        if (isDayoff) isNeedShowBlock = false
        return !isNeedShowBlock
    }

    // Subscribers, extra locations and the current rate of the first tariff
    private fun calculateTotal(tariffs: List<Tariff>) =
        tariffs.filter { it.type == TariffType.SUBSCRIBER }
            .sumOf { it.price } + tariffs.drop(1).filter { it.type == TariffType.LOCATION }
            .sumOf { it.price } + (tariffs.first().rates.find {
                // Example: a first tariff whose current rate costs 300, a second LOCATION at 100
                // and a SUBSCRIBER at 50 give 50 + 100 + 300 = 450. The first tariff counts only
                // through its matching rate, converted through Double to Int so fractions are cut,
                // and 0 if no rate id matches; drop(1) comes before filtering, so it skips the
                // first element whatever its type.
                it.id == tariffs.first().currentRateId
            }?.price?.toDouble()?.toInt() ?: 0)

    /**
     * Shows one of three cards: level 1 the block card with start and end times, level 2 the
     * low-balance card, null the normal balance card. Any other level leaves all three cards as
     * they were.
     */
    private fun setBlockCardData(block: Block?) {
        if (block != null) {
            when (block.level) {
                1 -> {
                    requireView().findViewById<CardView>(R.id.cv_balance).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cv_low_balance).visibility =
                        View.GONE
                    requireView().findViewById<CardView>(R.id.cv_block).visibility = View.VISIBLE
                    // Both times use the pattern hours:minutes:seconds day.month.year.
                    requireView().findViewById<TextView>(R.id.tv_block_start_time)
                        .setText(
                            with(DateUtils) { block.startsAt.timeBlockStartString(
                                "HH:mm:ss dd.MM.yyyy"
                            ) }
                        )
                    requireView().findViewById<TextView>(R.id.tv_block_end_time)
                        .setText(
                            with(DateUtils) { block.expiresAt.timeBlockEndString(
                                "HH:mm:ss dd.MM.yyyy"
                            ) }
                        )
                }
                2 -> {
                    requireView().findViewById<CardView>(R.id.cv_balance).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cv_low_balance).visibility =
                        View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cv_block).visibility = View.GONE
                }
            }
        } else {
            requireView().findViewById<CardView>(R.id.cv_balance).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cv_low_balance).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cv_block).visibility = View.GONE
        }

    }


}
