/*
 * Shows story categories for either today or yesterday, reloading them on every resume and on
 * pull-to-refresh through the view model. Observers on the view model drive the status panel and
 * the stories layout. The stories observer chooses which list the adapter shows and sets isToday.
 * The two click listeners also change isToday through setToday and categoriesAdapter. The button
 * in the empty view acts by account state: it lifts a block, starts a payment, or sends a local
 * broadcast. The view model and the settings repository are resolved lazily from the fragment's
 * scope.
 */
package ru.pelvonor.application.dranorio.ui.stories

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.button.MaterialButton

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.payment.PaymentActivity
import ru.pelvonor.application.dranorio.ui.payment.cards.ChooseCardDialogFragment
import ru.pelvonor.application.dranorio.ui.stories.adapter.StoryCategoriesAdapter
import ru.pelvonor.application.dranorio.ui.stories.story.StoryActivity

class StoriesFragment : BaseFragment() {

    /**
     * Both resolve on first read through ScopeProperty, which throws if the scope returns null for
     * the class.
     */
    private val viewModel: StoriesViewModel by ScopeProperty(StoriesViewModel::class.java)
    private val settingsRepository: SettingsRepository by ScopeProperty(SettingsRepository::class.java)
    /**
     * Stays null until the first stories arrive. DaySwitchClickListener treats null as today, so
     * the first tap moves to yesterday.
     */
    @set:JvmName("setIsToday")
    internal var isToday: Boolean? = null
    /**
     * Holds the latest view model value; the stories observer reads it when stories arrive, so
     * only a value delivered before them affects that layout.
     */
    private var isNeedWb = false

    /**
     * Built on first use in initRecycler. The click lambda reads isToday when a story is tapped,
     * not when the adapter is built.
     */
    internal val categoriesAdapter: StoryCategoriesAdapter by lazy {
        StoryCategoriesAdapter(settingsRepository.token) { story ->
            startActivity(StoryActivity.getIntent(requireContext(), story, isToday))
        }
    }

    override fun getLayoutId() = R.layout.fragment_stories

    override fun isPortrait(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        observeViewModel()
        view.findViewById<SwipeRefreshLayout>(R.id.srl_list).run {
            setOnRefreshListener {
                // Reloads the stories; the isLoading observer turns the refresh spinner on and
                // off.
                viewModel.getStories()
            }
        }
        view.findViewById<ImageView>(R.id.iv_wb)
            .setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.wildberries.ru/brands/bebinokl")
                    )
                )
            }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here means returning from a story or from payment refreshes both lists.
        viewModel.getStories()
        (parentFragment as MainFragment).checkBalance()
    }

    private fun initRecycler() = with(requireView()) {
        findViewById<RecyclerView>(R.id.rv_categories).run {
            layoutManager = LinearLayoutManager(this@StoriesFragment.context)
            adapter = categoriesAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) {
            // Any state other than OK shows its title and description. OK hides both. The button
            // label is taken from the state in both branches.
            if (it != StateProfileEnum.OK) {
                with(requireView()) {
                    findViewById<TextView>(R.id.titleStateTv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.description_state_tvs).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.titleStateTv).text = it.title
                    findViewById<TextView>(R.id.description_state_tvs).text = it.description
                    findViewById<MaterialButton>(R.id.btnEvents).text = it.action
                }
            } else {
                with(requireView()) {
                    findViewById<TextView>(R.id.titleStateTv).visibility = View.GONE
                    findViewById<TextView>(R.id.description_state_tvs).visibility = View.GONE
                    findViewById<MaterialButton>(R.id.btnEvents).text = it.action
                }

            }
        }
        viewModel.isNeedWb.observe(viewLifecycleOwner) {
            isNeedWb = it
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list).isRefreshing = it
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.paymentData.observe(viewLifecycleOwner) { data ->
            PaymentActivity.start(requireContext(), data.url)
        }
        viewModel.paymentPassedEvent.observe(viewLifecycleOwner) {
            showError("Баланс успешно пополнен. В случае вопросов обращайтесь 8-800-555-01-23")
        }
        // Each emission builds new click listeners around the new lists, so taps always use the
        // latest data.
        viewModel.stories.observe(viewLifecycleOwner) { (today, yesterday) ->
            requireView().findViewById<TextView>(R.id.tv_day_switcher)
                .setOnClickListener(DaySwitchClickListener(this, today, yesterday))
            // Example: today [A] and yesterday [B] show the switcher and the yesterday row. Today
            // empty with yesterday [B] shows only the today-empty card.
            requireView().findViewById<TextView>(R.id.tv_day_switcher).isVisible =
                today.isNotEmpty() && yesterday.isNotEmpty()
            requireView().findViewById<LinearLayout>(R.id.ll_show_yesterday).isVisible =
                today.isNotEmpty() && yesterday.isNotEmpty()
            requireView().findViewById<CardView>(R.id.cv_today_empty).isVisible =
                today.isEmpty() && yesterday.isNotEmpty()
            // Also shown whenever state holds any value, OK included, not only when both lists are
            // empty.
            requireView().findViewById<View>(R.id.empty).isVisible =
                (today.isEmpty() && yesterday.isEmpty()) || viewModel.state.value != null
            requireView().findViewById<MaterialButton>(R.id.btn_yesterday)
                .setOnClickListener(YesterdayOnlyClickListener(this, yesterday))
            // With isNeedWb set and no stories for today, the image replaces the switcher.
            // setToday is skipped; isToday turns false, as the list below shows yesterday.
            if (isNeedWb) {
                if (today.isEmpty()) {
                    requireView().findViewById<ImageView>(R.id.iv_wb).isVisible = true
                    requireView().findViewById<TextView>(R.id.tv_day_switcher).isVisible = false
                    isToday = false
                } else {
                    // Today is non-empty in this branch, so this always passes true.
                    setToday(today.isNotEmpty())
                }
            } else {
                // setToday runs after the visibility assignments above, so its own switcher
                // visibility is the one that stays.
                setToday(today.isNotEmpty())
            }
            // Prefers today, then yesterday, then an empty list. With today empty and yesterday
            // [B], [B] is shown, which matches isToday being false.
            categoriesAdapter.updateList(today.takeIf { it.isNotEmpty() } ?: yesterday.takeIf { it.isNotEmpty() } ?: listOf())
        }
        // The button reads the state at click time, not the state at the last emission.
        requireView().findViewById<View>(R.id.empty).findViewById<Button>(R.id.btnEvents)
            .setOnClickListener {
                when (viewModel.state.value) {
                    StateProfileEnum.ACCESS_SUSPENDED -> {
                        viewModel.revokeBlock()
                    }
                    StateProfileEnum.BLOCK_BALANCE -> {
                        payOnCLick()
                    }
                    else -> LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(Intent(GO_TO_EVENTS_ACTION))
                }
            }
    }

    private fun payOnCLick() {
        // A null user, a null card list or an empty one all take the path without saved cards.
        val cards = viewModel.user.value?.yandexCards
        if (cards?.isNotEmpty() == true) {
            // With saved cards, the dialog offers paying with a chosen card or adding a new card
            // that is saved.
            ChooseCardDialogFragment().apply {
                onAddNewCard = {
                    viewModel.createPayment(autoPlay = false, saveCard = true)
                }
            }.run {
                onChooseListener = {
                    viewModel.createPayment(autoPlay = false, card = it)
                }
                show(childFragmentManager, null)
            }
        } else {
            Log.i(
                "SOMETAG",
                "payOnCLick: ${requireView().findViewById<SwitchCompat>(R.id.cb_switch_subscription).isChecked}"
            )
            // With no saved cards, the payment starts at once and the card is not saved.
            viewModel.createPayment(autoPlay = false, saveCard = false)
        }
    }

    /**
     * Called by both click listeners and by the stories observer. True hides the switcher and
     * labels it for yesterday. False or null hides the image and shows the switcher labelled
     * today.
     */
    internal fun setToday(value: Boolean?) {
        if (value == true) {
            requireView().findViewById<TextView>(R.id.tv_day_switcher).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_day_switcher)?.text = getString(R.string.yesterday)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_wb).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_day_switcher).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_day_switcher)?.text = getString(R.string.today)
        }

        // Stored last, so DaySwitchClickListener reads the new value right after this call
        // returns.
        isToday = value
    }

    companion object {
        /**
         * Action sent by the empty-view button for states other than a suspended account or a
         * balance block.
         */
        const val GO_TO_EVENTS_ACTION = "GO_TO_EVENTS"
    }

}

/**
 * Resolves the instance from the fragment's scope on first access and caches it.
 */
private class ScopeProperty<T : Any>(private val clazz: Class<T>) : ReadWriteProperty<BaseFragment, T> {

    /**
     * Null means not resolved yet, so the next read asks the scope again.
     */
    private var value: Any? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): T {
        if (value == null) {
            val instance = thisRef.scope.getInstance(clazz)
            // Throws IllegalStateException when the scope has no instance for the class.
            check(instance != null) { "Property is null or has different class type" }
            value = instance
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * Replaces the cached instance; the val properties above never call it.
     */
    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
