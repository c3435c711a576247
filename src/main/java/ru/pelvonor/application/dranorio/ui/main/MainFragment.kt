/*
 * Hosts the main screen's bottom navigation and swaps tab fragments in one child container, hiding
 * the previous tab and capping it at STARTED while the shown one resumes. onViewCreated installs
 * the navigation listener, restores whichever tab is visible and starts observing the view model,
 * whose LiveData streams open dialogs for polls, modal messages, device confirmation, errors and a
 * blocked balance. Two receivers, one registered with the context after the view exists and one
 * local registered in onCreate, switch tabs through the navigation menu and are both unregistered
 * in onDestroy. Every onResume asks the view model to check the balance.
 */
package ru.pelvonor.application.dranorio.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import io.jaldafen.android.Carrot
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.dranorio.domain.model.ModalMessageData
import ru.dranorio.domain.model.ModalMessageType
import ru.dranorio.domain.model.PollWithQuestion
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.dialogs.AddSubscriberDialogFragment
import ru.pelvonor.application.dranorio.ui.dialogs.confirm_device.ConfirmDeviceDialogFragment
import ru.pelvonor.application.dranorio.ui.payment.BlockBalanceDialog
import ru.pelvonor.application.dranorio.ui.registration.trial.success.SuccessDialog
import ru.pelvonor.application.dranorio.ui.stories.StoriesFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class MainFragment : BaseFragment() {

    /**
     * Keeps at most one block-balance dialog on screen; set when the dialog is shown and cleared
     * by its dismiss listener.
     */
    private var isNoMoneyDialogShowing = false
    /**
     * Non-null while the login-alert dialog is shown, which makes showModalMessage ignore further
     * login alerts; the dismiss listener resets it to null.
     */
    private var wrondDeviceDialog: DialogWrongDevice? = null

    /**
     * Both dependencies are resolved on first read and throw IllegalStateException then if the
     * scope has no instance of the type.
     */
    private val viewModel: MainViewModel by scopeDelegate()
    private val settingsRepository: SettingsRepository by scopeDelegate()

    /**
     * Each screen's screenKey doubles as the child fragment tag, so selectTab and the tab restore
     * in setupBottomNavigation find existing tab fragments by it.
     */
    companion object {
        private val storiesTab = Screens.Tab.Stories
        private val onlineTab = Screens.Tab.Online
        private val paymentTab = Screens.Tab.Payment
        private val profileTab = Screens.Tab.Profile
        private val teacherTab = Screens.Tab.Teacher

        // The context receiver listens for this action and reacts by running the payment menu
        // item.
        const val OPEN_PAYMENT_TAB_INTENT_ACTION = "open.payment.tab"
    }

    /**
     * Evaluated once, on first read, so the profile item keeps its choice of teacher or profile
     * tab for this fragment's life; a null user counts as not a teacher.
     */
    private val isTeacher: Boolean by lazy {
        settingsRepository.user?.showTeacherBounty == true
    }
    /**
     * Re-queried on each read; null when there are no children or the first visible one is not a
     * BaseFragment.
     */
    private val currentTabFragment: BaseFragment?
        get() = childFragmentManager.fragments.find { !it.isHidden } as? BaseFragment

    private val openPaymentBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast arriving while there is no view, e.g. on the back stack, changes nothing.
            view?.findViewById<BottomNavigationView>(R.id.bnv_main)
                ?.menu?.performIdentifierAction(R.id.item_payment, 0)
        }
    }

    /**
     * The intent's contents are ignored; any GO_TO_EVENTS_ACTION broadcast switches to the online
     * tab.
     */
    private val goToEventsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            goToEventsClicked()
        }
    }

    // Lazily resolves a dependency from the fragment's scope and caches it
    private inline fun <reified T : Any> scopeDelegate(): ReadWriteProperty<BaseFragment, T> =
        object : ReadWriteProperty<BaseFragment, T> {
            // Null means unresolved, so storing null through setValue makes the next read look the
            // instance up again.
            private var value: Any? = null

            override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: T) {
                this.value = value
            }

            override fun getValue(thisRef: BaseFragment, property: KProperty<*>): T {
                if (value == null) {
                    val instance: Any? = thisRef.scope.getInstance(T::class.java)
                    check(instance != null) { "Property is null or has different class type" }
                    value = instance
                }
                // The cast is unchecked; the lookup by T's class is what keeps the type right.
                return value as T
            }
        }

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomNavigation()

        observeViewModel()
    }

    private fun observeViewModel() {
        // Polls without a question are dropped and each remaining poll opens its own dialog; the
        // observer stops with the view's lifecycle.
        viewModel.polls.observe(viewLifecycleOwner) { polls ->
            Log.i("ALEX_TAG", "observeViewModel: ${polls.size}")
            showPolls(
                polls.filter { it.question != null }
            )
        }
        // Null emissions are ignored.
        viewModel.modalMessageData.observe(viewLifecycleOwner) {
            it?.let { data -> showModalMessage(data) }
        }
        // The emitted value is unused; every emission opens a new confirm dialog.
        viewModel.confirmDeviceEvent.observe(viewLifecycleOwner) {
            showConfirmDeviceDialog()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }

        // Only a true value shows the dialog, and showNeedPayDialog itself suppresses a second
        // copy.
        viewModel.balanceError.observe(viewLifecycleOwner) { isHaveError ->
            if (isHaveError) showNeedPayDialog()
        }

        // Registered with the context rather than LocalBroadcastManager, so a broadcast sent
        // through Context.sendBroadcast with this action reaches it.
        requireContext().registerReceiver(
            openPaymentBroadcastReceiver,
            IntentFilter(OPEN_PAYMENT_TAB_INTENT_ACTION)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(openPaymentBroadcastReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(goToEventsBroadcastReceiver)
    }

    /**
     * Back presses go to the visible tab only; with no visible tab nothing happens.
     */
    override fun onBackPressed() {
        currentTabFragment?.onBackPressed()
    }

    private fun setupBottomNavigation() {
        view!!.findViewById<BottomNavigationView>(R.id.bnv_main).apply {
            // The listener's return value decides whether the item is marked selected: true marks
            // it, false leaves the previous item highlighted.
            setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.item_help -> {
                        // Help opens a chat instead of a tab, and returning false keeps the
                        // current tab highlighted.
                        Carrot.openChat(this@MainFragment.context)
                        return@setOnNavigationItemSelectedListener false
                    }
                    else -> {
                        // Every other id, the profile item included, falls to teacherTab or
                        // profileTab depending on isTeacher.
                        val tab = when (it.itemId) {
                            R.id.item_stories -> storiesTab
                            R.id.item_online -> onlineTab
                            R.id.item_payment -> paymentTab
                            else -> if (isTeacher) teacherTab else profileTab
                        }
                        selectTab(tab)
                        return@setOnNavigationItemSelectedListener true
                    }
                }
            }
        }

        // After recreation the child manager may still hold tab fragments, so the visible one's
        // tag picks the tab; for example a visible payment fragment reselects payment, and with no
        // visible tab stories is the default.
        selectTab(
            when (currentTabFragment?.getTag()) {
                storiesTab.screenKey -> storiesTab
                onlineTab.screenKey -> onlineTab
                paymentTab.screenKey -> paymentTab
                profileTab.screenKey -> profileTab
                teacherTab.screenKey -> teacherTab
                else -> storiesTab
            }
        )
    }

    private fun selectTab(tab: SupportAppScreen) {
        // Snapshot of the property, since each read of it re-queries the fragment manager.
        val currentTabFragment = currentTabFragment
        val currentFragment = childFragmentManager.findFragmentByTag(tab.screenKey)

        // Skipped only when the requested tab is already the visible one. Switching from stories
        // to online the first time: online is added, stories is hidden and capped at STARTED, and
        // the show branch is skipped because the new fragment is visible once added.
        if (currentTabFragment == null || currentFragment == null || currentTabFragment != currentFragment) {
            // commitNow applies the change synchronously, so currentTabFragment reflects the new
            // tab as soon as selectTab returns.
            childFragmentManager.beginTransaction()
                .apply {
                    if (currentFragment == null) add(R.id.fl_content, createTabFragment(tab), tab.screenKey)
                    currentTabFragment?.let {
                        hide(it)
                        setMaxLifecycle(currentTabFragment, Lifecycle.State.STARTED)
                    }
                    currentFragment?.let {
                        show(currentFragment)
                        setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
                    }
                }
                .commitNow()
        }
    }

    /**
     * Throws NullPointerException if the screen yields no fragment.
     */
    private fun createTabFragment(tab: SupportAppScreen) = tab.getFragment()!!

    /**
     * Setting selectedItemId runs the navigation listener, which performs the actual tab switch;
     * it throws if the view is gone.
     */
    fun goToPayment() {
        view!!.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.item_payment
    }

    private fun showModalMessage(data: ModalMessageData) {
        when (data.type) {
            // Title and content are converted from HTML to plain text, a null becoming an empty
            // string; the dialog's callback marks the message read when it has an id.
            ModalMessageType.MESSAGE -> SuccessDialog(
                requireContext(),
                HtmlCompat.fromHtml(data.title ?: "", 0).toString(),
                HtmlCompat.fromHtml(data.content ?: "", 0).toString(),
                {
                    data.id?.let { viewModel.markReadModalMessageLiveData(it) }
                },
            ).show()
            // Login alerts are marked read on dismissal as well as from the first action, so the
            // message is marked whichever way the dialog closes. Types other than MESSAGE and
            // LOGIN_ALERT show nothing.
            ModalMessageType.LOGIN_ALERT -> {
                if (wrondDeviceDialog != null) return
                val dialog = DialogWrongDevice(
                    requireContext(),
                    {
                        data.id?.let { viewModel.markReadModalMessageLiveData(it) }
                        viewModel.goToEditPassword()
                    },
                    {
                        val addSubscriberDialog = AddSubscriberDialogFragment.create()
                        addSubscriberDialog.show(childFragmentManager, null)
                    },
                )
                dialog.setOnDismissListener {
                    wrondDeviceDialog = null
                    data.id?.let { viewModel.markReadModalMessageLiveData(it) }
                }
                dialog.show()
                wrondDeviceDialog = dialog
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists, and unregistered in onDestroy.
        // goToEventsClicked therefore null-checks the view.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(goToEventsBroadcastReceiver, IntentFilter(StoriesFragment.GO_TO_EVENTS_ACTION))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens; the outcome comes back
        // through balanceError.
        checkBalance()
    }

    fun checkBalance() {
        viewModel.checkBalance()
    }

    private fun showNeedPayDialog() {
        if(!isNoMoneyDialogShowing) {
            // The dialog's action runs the payment menu item through the navigation listener; it
            // throws if the view no longer exists.
            val needPayDialog = BlockBalanceDialog(requireContext()) {
                view!!.findViewById<BottomNavigationView>(R.id.bnv_main)
                    .menu.performIdentifierAction(R.id.item_payment, 0)
            }
            isNoMoneyDialogShowing = true
            needPayDialog.setOnDismissListener {
                isNoMoneyDialogShowing = false
            }
            needPayDialog.show()
        }
    }

    fun goToEventsClicked() {
        // Both calls target the online item, and a repeated selectTab for it is harmless because
        // selectTab does nothing once that tab is visible.
        view?.findViewById<BottomNavigationView?>(R.id.bnv_main)?.menu?.performIdentifierAction(R.id.item_online, 0)
        view?.findViewById<BottomNavigationView>(R.id.bnv_main)?.selectedItemId = R.id.item_online
    }

    private fun showPolls(list: List<PollWithQuestion>) {
        // One dialog per poll, all shown at once, so several polls stack on screen.
        for (question in list) {
            val inflater = LayoutInflater.from(requireContext())
            val view = inflater.inflate(R.layout.dialog_poll, null)
            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            builder.setView(view)
            val alertDialog = builder.create().also {
                // A transparent window lets the poll layout's own background show.
                it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }

            view.findViewById<TextView>(R.id.tv_title).text = question.question?.name
            view.findViewById<ListView>(R.id.lv_answers).choiceMode = ListView.CHOICE_MODE_SINGLE
            view.findViewById<ListView>(R.id.lv_answers).adapter =
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_poll_answer,
                    question.question?.pollSelect?.map { it.name } ?: listOf()
                )
            // The first answer is checked in advance, so checkedItemPosition is 0 unless the user
            // picks another row; with three answers and the third tapped, position 2 selects
            // pollSelect[2].
            view.findViewById<ListView>(R.id.lv_answers).setItemChecked(0, true)

            // The dialog is dismissed before the answer is sent. The answer id comes from the
            // checked row's index in pollSelect; a question without answers sends nothing.
            view.findViewById<MaterialButton>(R.id.btn_answer).setOnClickListener {
                alertDialog.dismiss()
                val answer = question.question!!.pollSelect?.getOrNull(view.findViewById<ListView>(R.id.lv_answers).checkedItemPosition)
                    ?: return@setOnClickListener
                viewModel.answerQuestion(
                    question.pollId,
                    question.question!!.id,
                    answer.id
                )
            }
            alertDialog.show()
        }
    }

    /**
     * Each call shows a new untagged dialog fragment, even if one is already open.
     */
    private fun showConfirmDeviceDialog() {
        val confirmDialog = ConfirmDeviceDialogFragment.create()
        confirmDialog.show(childFragmentManager, null)
    }

}
