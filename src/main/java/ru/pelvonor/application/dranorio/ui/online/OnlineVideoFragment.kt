/*
 * Shows live camera video in a looping pager, a single-player mode for one camera, event or
 * record, and two tabs below it: an events tape and a list of all records. The view model feeds
 * cameras, user, events, records, status and error streams through LiveData, and initObservers
 * sends each one to a setup method that switches which views are visible. LoopingViewPagerAdapter
 * adds a wrap page at each end of the cameras list, and the page listener jumps from a wrap page
 * to the matching real page once scrolling stops. setIndex writes the selected index and camera id
 * into the view model, which search, fullscreen and resume read back. onVideoClicked swaps the
 * pager for one PlayerFragment, and onCloseEventClicked removes it and builds a new pager.
 */
package ru.pelvonor.application.dranorio.ui.online

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.fragment_online_video.*
import ru.dranorio.domain.model.Camera
import ru.dranorio.domain.model.Event
import ru.dranorio.domain.model.Record
import ru.dranorio.domain.model.Schedule
import ru.dranorio.domain.model.User
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.di.Injectable
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.online.adapter.events.EventsAdapter
import ru.pelvonor.application.dranorio.ui.online.adapter.records.RecordsAdapter
import ru.pelvonor.application.dranorio.ui.online.fullscreen.FullscreenCameraActivity
import ru.pelvonor.application.dranorio.ui.online.player.PlayerFragment
import ru.pelvonor.application.dranorio.ui.online.search.SearchEventsActivity
import ru.pelvonor.application.dranorio.utils.callPhone
import ru.pelvonor.application.dranorio.utils.DialogUtils.negativeButton
import ru.pelvonor.application.dranorio.utils.DialogUtils.positiveButton
import ru.pelvonor.application.dranorio.utils.DialogUtils.showAlertDialog

class OnlineVideoFragment : BaseFragment(), Injectable {

    // Dependencies are resolved lazily from the fragment's scope on first access
    private val settingRepository: SettingsRepository by object : ReadWriteProperty<BaseFragment, SettingsRepository> {
        // Holds the resolved instance; null means the scope has not been queried yet or returned
        // nothing.
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): SettingsRepository {
            // The scope is queried only until an instance is cached; a null result throws
            // IllegalStateException through check.
            if (value == null) {
                val instance: Any? = thisRef.scope.getInstance(SettingsRepository::class.java)
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as SettingsRepository
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: SettingsRepository) {
            this.value = value
        }
    }
    /**
     * Same caching delegate as settingRepository, here resolving the view model from the fragment
     * scope.
     */
    private val viewModel: OnlineVideoViewModel by object : ReadWriteProperty<BaseFragment, OnlineVideoViewModel> {
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): OnlineVideoViewModel {
            if (value == null) {
                val instance: Any? = thisRef.scope.getInstance(OnlineVideoViewModel::class.java)
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as OnlineVideoViewModel
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: OnlineVideoViewModel) {
            this.value = value
        }
    }

    /**
     * Clicking an event toggles it: an event already playing closes the single player, any other
     * event starts playing in it.
     */
    private val eventsAdapter: EventsAdapter by lazy {
        EventsAdapter(emptyList(), settingRepository.token) {
            if (it.isPlaying) onCloseEventClicked() else onPlayEventClicked(it)
        }
    }
    /**
     * The second click argument is ignored; every record click opens the single player.
     */
    private val recordsAdapter: RecordsAdapter by lazy {
        RecordsAdapter(settingRepository.token) { item, _ -> onPlayRecordClicked(item) }
    }
    /**
     * Set only by setupLockedByAdmin and never cleared here, so later network-error and need-pay
     * events show the admin-locked screen instead.
     */
    private var isBlocked = false
    /**
     * Keeps the demo-mode dialog to one showing per fragment instance, however often the user
     * LiveData emits.
     */
    private var isDemoModeDialogShown = false

    // 1 - events tape, 0 - all records
    private var currentTapesType = 1
        set(value) {
            // Views are updated from the new argument before the field is stored, so
            // updateTapesType never reads the old value.
            updateTapesType(value)
            field = value
        }

    override fun getLayoutId(): Int = R.layout.fragment_online_video

    override fun isPortrait() = false

    /**
     * Created by initViewPager during onViewCreated; onPageSelected and setupCameraNetworkError
     * rely on that having run.
     */
    private lateinit var loopingViewPagerAdapter: LoopingViewPagerAdapter

    /**
     * Kept so a report dialog left open from an earlier view can be cancelled when the view is
     * rebuilt.
     */
    private var reportAlertDialog: AlertDialog? = null
    private val cameras = mutableListOf<Camera>()
    /**
     * A value of -1 means no jump is pending; any other value is the pager item to snap to once
     * scrolling goes idle.
     */
    private var jumpPosition: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated: ")
        setOnClickListeners()
        initRecyclers()
        // Observers are registered before the pager exists, but LiveData delivers values only once
        // the view lifecycle is started, so setupOk runs after initViewPager.
        initObservers()
        reportAlertDialog?.cancel()

        initViewPager()
        // The initial value 1 does not pass through the setter, so only the underline is set here
        // for the starting tab.
        tv_interesting.paint.isUnderlineText = currentTapesType == 1
        // Each emission also sets a click listener that opens an external store page with
        // ACTION_VIEW.
        viewModel.isNeedWb.observe(viewLifecycleOwner, {
            iv_wb.visibility = if (it) View.VISIBLE else View.GONE
            iv_wb.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://store.example/brand")
                    )
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ${(viewModel.lastCamera == null)}")
        // Sensor orientation lets a rotation to landscape reach onConfigurationChanged, which
        // opens fullscreen.
        changeOrientation(false)
        (parentFragment as MainFragment).checkBalance()
        // An empty cameras list means nothing has loaded, so the view model starts loading;
        // otherwise the earlier pager page or single player is restored.
        if (cameras.isEmpty()) viewModel.init() else {
            resumeVideoState()
            viewModel.pause()
        }
    }

    private fun resumeVideoState() {
        if (viewModel.currentVpPosition != -1) {
            // The pager page of a camera is its index plus one, after the wrap page at the start.
            viewPager.setCurrentItem(viewModel.currentVpPosition + 1)
        } else {
            viewModel.lastCamera?.let { onVideoClicked(it) }
        }
    }

    internal fun openFullscreen() {
        // A currentVpPosition of -1 means no pager page is selected, so lastCamera is used
        // instead. If neither is set, or the cameras have not loaded yet, nothing opens.
        val camera = if (viewModel.currentVpPosition != -1) {
            cameras.getOrNull(viewModel.currentVpPosition)
        } else {
            viewModel.lastCamera
        }
        camera?.let {
            FullscreenCameraActivity.start(requireActivity(), it, true)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: ")
    }

    /**
     * Rotating to landscape opens the fullscreen activity for the camera resolved by
     * openFullscreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i(TAG, "onConfigurationChanged: ${newConfig.orientation}")
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            openFullscreen()
        }
    }

    /**
     * Callback of video click (play)
     *
     * @param camera - camera object
     */
    private fun onVideoClicked(camera: Camera) {
        // Scrolls to the top so the player container is in view.
        nsv_main.smoothScrollTo(0, 0)
        // Any earlier single player is removed first, so the container holds one player at a time.
        removeSingleFragment()
        fl_single_camera_full.visibility = View.VISIBLE
        viewPager.visibility = View.GONE
        apc_back_to_online.visibility = View.VISIBLE
        apc_back_to_online.setOnClickListener { onCloseEventClicked() }
        tv_camera.visibility = View.GONE
        // Detaching the adapter makes ViewPager destroy its pages, which runs destroyItem and
        // removes their pause controllers.
        viewPager.adapter = null
        // Stored so resume, fullscreen and search can find this camera after the pager is gone.
        viewModel.lastCamera = camera
        childFragmentManager
            .beginTransaction()
            .add(R.id.fl_single_camera_full, PlayerFragment.newInstance(camera).apply {
                // The player's fullscreen request uses this camera directly, not the pager
                // position.
                setListener {
                    activity?.let {
                        FullscreenCameraActivity.start(it, camera)
                    }
                }
            }, TAG_EVENT)
            .commit()
    }

    /**
     * Callback of open event
     *
     * @param event - event object
     */
    internal fun onPlayEventClicked(event: Event) {
        // The camera gets id 0 and, as its last argument, the gap between dateStart and
        // recordStart multiplied by 1000; for example dateStart 1060 and recordStart 1000 give
        // 60000.
        val camera = Camera(
            0, event.title ?: "", event.url, event.preview,
            (event.dateStart - event.recordStart) * 1000
        )
        onVideoClicked(camera)
    }

    /**
     * Callback of open record
     *
     * @param record - record object
     */
    internal fun onPlayRecordClicked(record: Record) {
        // A record becomes a camera with id 0 and an empty name, so only its url and preview are
        // used.
        val camera = Camera(
            0, "", record.url, record.preview
        )
        onVideoClicked(camera)
    }

    /**
     * Removes whatever fragment fills the single-player container; does nothing if the container
     * is empty.
     */
    private fun removeSingleFragment() {
        childFragmentManager
            .findFragmentById(R.id.fl_single_camera_full)
            ?.let {
                childFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
    }

    /**
     * Callback of close event
     */
    internal fun onCloseEventClicked() {
        apc_back_to_online.visibility = View.GONE
        tv_camera.visibility = View.VISIBLE
        fl_single_camera_full.visibility = View.GONE
        fl_single_camera.removeAllViews()
        viewPager.visibility = View.VISIBLE
        removeSingleFragment()
        // Builds a fresh adapter and resets currentVpPosition to 0, since onVideoClicked detached
        // the old one.
        initViewPager()
        // The player is also looked up by the tag it was added with and removed.
        childFragmentManager
            .findFragmentByTag(TAG_EVENT)?.let { fragment ->
                childFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()

            }
        // Clears the playing mark in the events list, so the next click on that event plays it
        // again instead of closing.
        eventsAdapter.disablePlaying()
    }

    private fun changeOrientation(isPortrait: Boolean) {
        requireActivity().requestedOrientation = if (isPortrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    private fun initRecyclers() {
        rv_tape.layoutManager = LinearLayoutManager(requireContext())
        rv_tape.adapter = eventsAdapter
        rv_records.layoutManager = LinearLayoutManager(context)
        rv_records.adapter = recordsAdapter
    }

    private fun initObservers() {
        viewModel.cameras.observe(viewLifecycleOwner) { camerasList ->
            setupOk(camerasList)
        }
        viewModel.user.observe(viewLifecycleOwner) {
            renderUser(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.events.observe(viewLifecycleOwner) {
            // A null or empty list shows the placeholder text.
            tv_empty_events.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            eventsAdapter.updateList(it)
            // Scrolls to the top only when the updated list belongs to the tab being shown; the
            // records observer does the same for tab 0.
            if (currentTapesType == 1) nsv_main.scrollTo(0, 0)
        }
        viewModel.records.observe(viewLifecycleOwner) {
            tv_empty_records.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            recordsAdapter.updateList(it)
            if (currentTapesType == 0) nsv_main.scrollTo(0, 0)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { resId ->
            showError(resId)
        }
        viewModel.sendReportMessage.observe(viewLifecycleOwner) { messageData ->
            showMessageDialog(messageData.message)
        }
        viewModel.userLockedByAdminEvent.observe(viewLifecycleOwner) {
            setupLockedByAdmin()
        }
        viewModel.cameraNetworkErrorEvent.observe(viewLifecycleOwner) {
            setupCameraNetworkError(true)
        }
        viewModel.noAvailableCamerasEvent.observe(viewLifecycleOwner) {
            setupNoAvailableCameras()
        }
        viewModel.noAvailableScheduleEvent.observe(viewLifecycleOwner) {
            setupNoAvailableSchedule()
        }
        viewModel.userLockedEvent.observe(viewLifecycleOwner) {
            setupLockedNeedPay()
        }
        // Only a status with access hides the blocking views and shows the cameras; a status
        // without access changes nothing here.
        viewModel.cameraStatus.observe(viewLifecycleOwner) { status ->
            if (status.access) {
                iv_baby.visibility = View.GONE
                ll_no_available.visibility = View.GONE
                no_money_container.visibility = View.GONE
                changeCameraVisibleState(true)
            }
        }
    }

    private fun setOnClickListeners() {
        llSearch.setOnClickListener {
            // setIndex saves the shown camera's id to lastCameraId, so search still has an id after
            // switching to a single player.
            if (viewModel.currentVpPosition != -1) {
                viewModel.lastCameraId = cameras[viewModel.currentVpPosition].id
                SearchEventsActivity.start(cameras[viewModel.currentVpPosition].id, requireContext())
            } else if (viewModel.lastCamera != null) {
                SearchEventsActivity.start(viewModel.lastCameraId, requireContext())
            }
        }

        tv_all.setOnClickListener {
            // Assigning the property runs its setter, which switches the visible list and tab
            // styling.
            currentTapesType = 0
        }

        tv_interesting.setOnClickListener {
            currentTapesType = 1
        }
    }

    /**
     * Valid only while the looping adapter is attached; onVideoClicked sets the pager adapter to
     * null.
     */
    private val vpPosition get() = (viewPager.adapter as LoopingViewPagerAdapter).modelPosition

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // A wrap page jumps, once scrolling settles, to the page of the camera it shows.
            jumpPosition = when (position) {
                // With 3 cameras the pager has pages 0 to 4: page 0 jumps to page 3 and page 4
                // jumps to page 1.
                0 -> loopingViewPagerAdapter.realCount
                loopingViewPagerAdapter.realCount + 1 -> 1
                else -> -1
            }
            // vpPosition maps the pager's current item through the adapter, so a wrap page reports
            // the camera it shows.
            setIndex(vpPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Jumps without animation once the swipe has settled, so the move from a wrap page to
            // its real page is not seen.
            if (jumpPosition >= 0 && state == ViewPager.SCROLL_STATE_IDLE) {
                viewPager.setCurrentItem(jumpPosition, false)
                jumpPosition = -1
            }
        }
    }

    private fun initViewPager() {
        loopingViewPagerAdapter = LoopingViewPagerAdapter(childFragmentManager)
        viewPager.apply {
            // Reset before the adapter is attached, so setupOk later moves the pager to page 1,
            // the first camera.
            viewModel.currentVpPosition = 0
            adapter = loopingViewPagerAdapter
            // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept.
            offscreenPageLimit = 0
            // Removed first, so a rebuild does not add the listener a second time.
            removeOnPageChangeListener(onPageChangeListener)
            addOnPageChangeListener(
                onPageChangeListener
            )
        }
    }

    private fun setupCameraNetworkError(isFromStatus: Boolean = false) {
        // The only shown caller passes true, which keeps the pager, camera frame and title visible
        // and hides iv_baby.
        if (!isBlocked) {
            iv_baby.visibility = if (isFromStatus) View.GONE else View.VISIBLE
            (loopingViewPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as? PlayerFragment)?.setBabyVisible(
                isFromStatus
            )
            viewPager.visibility = if (isFromStatus) View.VISIBLE else View.GONE
            fl_cameras.visibility = if (isFromStatus) View.VISIBLE else View.GONE
            tv_camera.visibility = if (isFromStatus) View.VISIBLE else View.GONE
            ll_tape.visibility = View.GONE
            ll_no_available.visibility = View.VISIBLE
            tv_dostup.text = getString(R.string.no_signal)
            tv_dostup_description.text =
                HtmlCompat.fromHtml(getString(R.string.tech_help), HtmlCompat.FROM_HTML_MODE_LEGACY)
            tv_dostup_description.setOnClickListener {
                requireActivity().callPhone("88000000000")
            }
        } else {
            setupLockedByAdmin()
        }
    }

    /**
     * Hides the cameras, shows the access-stopped message with a call link, and marks the fragment
     * blocked last.
     */
    private fun setupLockedByAdmin() {
        iv_baby.visibility = View.VISIBLE
        ll_no_available.visibility = View.VISIBLE
        tv_dostup.text = getString(R.string.dostup_stopped)
        tv_dostup_description.text =
            HtmlCompat.fromHtml(getString(R.string.renew_dostup), HtmlCompat.FROM_HTML_MODE_LEGACY)
        changeCameraVisibleState(false)
        tv_dostup_description.setOnClickListener {
            requireActivity().callPhone("88000000000")
        }
        isBlocked = true
    }

    /**
     * For example, type 0 shows the records frame, makes tv_all green, opaque and underlined, and
     * dims tv_interesting to grey at 0.4 alpha.
     */
    private fun updateTapesType(type: Int) {
        fl_events.visibility = if (type == 1) View.VISIBLE else View.GONE
        fl_records.visibility = if (type == 0) View.VISIBLE else View.GONE
        tv_all.apply {
            setTextColor(resources.getColor(if (type == 0) R.color.green else R.color.dark_grey))
            alpha = if (type == 0) 1.0f else 0.4f
            paint.isUnderlineText = type == 0
        }
        tv_interesting.apply {
            setTextColor(resources.getColor(if (type == 1) R.color.green else R.color.dark_grey))
            alpha = if (type == 1) 1.0f else 0.4f
            paint.isUnderlineText = type == 1
        }
    }

    private fun setupOk(camerasList: List<Camera>?) {
        // A null or empty list hides the camera views and keeps any cameras stored before.
        if (camerasList.isNullOrEmpty()) {
            changeCameraVisibleState(false)
        } else {
            cameras.clear()
            cameras.addAll(camerasList)
            // The page count becomes the camera count plus two wrap pages.
            loopingViewPagerAdapter.notifyDataSetChanged()
            // Setting the item the pager already shows does not fire onPageSelected, so the
            // listener is called directly to refresh the title and camera info. The page of a
            // camera is its index plus one; -1 (a single player is shown) skips the direct call.
            if (viewModel.currentVpPosition >= 0 && viewPager.currentItem == viewModel.currentVpPosition + 1) {
                onPageChangeListener.onPageSelected(viewModel.currentVpPosition + 1)
            } else {
                // For example, currentVpPosition 2 moves the pager to page 3 without animation,
                // which fires onPageSelected.
                viewPager.setCurrentItem(viewModel.currentVpPosition + 1, false)
            }
            changeCameraVisibleState(true)
        }
    }

    /**
     * With the default empty list, firstOrNull is null and the closed-access string is shown; the
     * only shown caller passes no list.
     */
    private fun setupNoAvailableSchedule(error: List<String>? = emptyList()) {
        iv_baby.visibility = View.VISIBLE
        ll_no_available.visibility = View.VISIBLE
        tv_dostup.text = error?.firstOrNull() ?: getString(R.string.dostup_closed)
        tv_dostup_description.text =
            HtmlCompat.fromHtml(getString(R.string.tech_help), HtmlCompat.FROM_HTML_MODE_LEGACY)
        tv_dostup_description.setOnClickListener {
            requireActivity().callPhone("88000000000")
        }
        changeCameraVisibleState(false)
    }

    /**
     * The only shown caller passes no schedule, so the tech-help text is shown.
     */
    private fun setupNoAvailableCameras(schedule: Schedule? = null) {
        iv_baby.visibility = View.VISIBLE
        ll_no_available.visibility = View.VISIBLE
        tv_dostup.text = getString(R.string.no_lessons)
        val text = if (schedule == null) {
            ""
        } else {
            val calendar = Calendar.getInstance()
            // The start time is multiplied by 1000 to get milliseconds for Date.
            calendar.time = Date(schedule.start * 1000)
            // For example, hour 14 and minute 30 give 14:30; neither part is zero-padded.
            calendar.get(Calendar.HOUR_OF_DAY).toString() + ":" + calendar.get(Calendar.MINUTE)
        }
        tv_dostup_description.text = schedule?.let {
            HtmlCompat.fromHtml(getString(R.string.next_lesson, text), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } ?: HtmlCompat.fromHtml(getString(R.string.tech_help), HtmlCompat.FROM_HTML_MODE_LEGACY)
        changeCameraVisibleState(false)
        // An empty listener replaces any call listener set by an earlier state.
        tv_dostup_description.setOnClickListener { }
    }

    /**
     * When not blocked, only the call listener is set and the visible views stay as they are.
     */
    private fun setupLockedNeedPay() {
        if (isBlocked) {
            setupLockedByAdmin()
        }
        tv_dostup_description.setOnClickListener {
            requireActivity().callPhone("88000000000")
        }
    }

    /**
     * Toggles the pager, camera frame, title and tape area together.
     */
    private fun changeCameraVisibleState(visible: Boolean) {
        viewPager.visibility = if (visible) View.VISIBLE else View.GONE
        fl_cameras.visibility = if (visible) View.VISIBLE else View.GONE
        tv_camera.visibility = if (visible) View.VISIBLE else View.GONE
        ll_tape.visibility = if (visible) View.VISIBLE else View.GONE
    }


    private fun renderUser(user: User) {
        // Both dialog buttons do nothing beyond closing the dialog.
        if (user.demo) {
            if (isDemoModeDialogShown) return
            requireContext().showAlertDialog {
                setTitle(R.string.demo_mode)
                setMessage(R.string.demo_mode_description)
                positiveButton(getString(R.string.continue_reg)) { _, _ -> }
                negativeButton(getString(R.string.later_button)) { _, _ -> }
            }
            isDemoModeDialogShown = true
        }
        // The payment button's listener is set again on every user emission, demo or not.
        no_money_button.setOnClickListener {
            (parentFragment as? MainFragment)?.goToPayment()
        }
    }

    private fun setIndex(index: Int) {
        // With no cameras the adapter maps page 0 to realCount - 1, which is -1, so negative
        // indexes are skipped.
        if (index < 0) return
        val camera = cameras[index]
        viewModel.currentVpPosition = index
        viewModel.lastCameraId = camera.id
        viewModel.getCameraInfo(camera.id)
        // A null isEvent hides the date like true does; only an explicit false shows it.
        tv_date.visibility = if (camera.isEvent == false) View.VISIBLE else View.GONE
        // A missing or empty name falls back to the index out of the total, for example index 1 of
        // 4 cameras gives Камера 2 / 4.
        tv_camera.text = camera.name?.takeIf { it.isNotEmpty() } ?: String.format(
            Locale.getDefault(),
            "Камера %s / %s",
            index + 1,
            cameras.size
        )
    }

    private fun showMessageDialog(message: String) {
        requireContext().showAlertDialog {
            setMessage(message)
            positiveButton { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    /**
     * The dialog is stored in reportAlertDialog so the next onViewCreated can cancel it.
     */
    fun showSendReportDialog() {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(getString(R.string.report_about_camera_problem_title))
        alertDialog.setMessage(getString(R.string.report_about_camera_problem_message))
        alertDialog.positiveButton { dialog, _ ->
            with(viewPager) {
                if ((adapter?.count ?: 0) != 0) {
                    // The adapter maps the page to its camera, wrap pages included. With no pages,
                    // no report is sent.
                    viewModel.sendProblemReport(cameras[vpPosition].id)
                }
            }
            dialog.dismiss()
        }
        alertDialog.negativeButton { dialog, _ ->
            dialog.dismiss()
        }
        reportAlertDialog = alertDialog.create()
        reportAlertDialog?.show()
    }

    /**
     * Inner so it reads the fragment's cameras list and viewPager; only the current page fragment
     * is resumed, the others stay at most started.
     */
    inner class LoopingViewPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        val modelPosition get() = mapPagerPositionToModelPosition(viewPager.currentItem)

        /**
         * With 3 cameras: page 0 maps to 2, page 4 maps to 0 and page 2 maps to 1.
         */
        private fun mapPagerPositionToModelPosition(pagerPosition: Int): Int {
            return when (pagerPosition) {
                0 -> realCount - 1
                realCount + 1 -> 0
                else -> pagerPosition - 1
            }
        }

        override fun getCount(): Int {
            // No cameras gives no pages at all; for example 1 camera gives 3 pages, the camera and
            // both wrap pages showing it.
            return if (cameras.size == 0) 0 else cameras.size + 2
        }

        override fun getItem(position: Int): Fragment {
            // Each page gets a new PlayerFragment whose pause controller is registered with the
            // view model until destroyItem removes it.
            return PlayerFragment.newInstance(cameras[mapPagerPositionToModelPosition(position)])
                .apply {
                    setListener {
                        // Fullscreen from a pager page resolves the camera through openFullscreen,
                        // using currentVpPosition.
                        openFullscreen()
                    }
                    this@OnlineVideoFragment.viewModel.addPauseController(pauseController)
                }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The page's controller leaves the view model with the page, so pause reaches live pages only.
            this@OnlineVideoFragment.viewModel.removePauseController((`object` as PlayerFragment).pauseController)
            super.destroyItem(container, position, `object`)
        }

        /**
         * The number of cameras without the two wrap pages.
         */
        val realCount: Int
            get() = cameras.size
    }

    companion object {
        const val TAG = "VIDEO_FRAGMENT_TAG"
        const val TAG_EVENT = "event_player"
        const val TAG_FILTERS = "filters"
        const val CURRENT_POSITION = "currentPosition"
    }
}
