/*
 * Robolectric tests of the online-video tab, run against a fake backend whose `backend.state` the
 * tests edit directly. Three helpers come first: `streamUrl` reads the media item a player view
 * was given, `rows` forces a layout pass so a list's children exist, and `openOnline` launches the
 * app as a user and switches to the online tab. Most tests then tap views or change the backend
 * and poll with `waitUntil`, because answers arrive asynchronously; `settle` lets pending work
 * finish before assertions. The camera pager has an extra page at each end, so page 1 is the first
 * camera and page `count - 2` is the last.
 */
package ru.pelvonor.application.dranorio.ui.online

import android.content.DialogInterface
import android.content.res.Configuration
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Block
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.dranorio.domain.model.Camera
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.online.fullscreen.FullscreenCameraActivity
import ru.pelvonor.application.dranorio.ui.advance
import ru.pelvonor.application.dranorio.ui.online.player.PlayerFragment
import ru.pelvonor.application.dranorio.ui.records.RecordsFragment
import ru.pelvonor.application.dranorio.ui.stories.StoriesFragment

/** The stream a player was given (Robolectric draws no frames: the player is built, not played). */
internal fun View.streamUrl(): String =
    findViewById<ZoomableExoPlayerView>(R.id.zoomPlayerView).player!!.currentMediaItem!!.playbackProperties!!.uri.toString()

/** The rows of a list inside a scroll view, laid out at a fixed size. */
internal fun RecyclerView.rows(): List<View> {
    // Under a scroll view the list gets no real layout pass, so without this exact measure and
    // layout `childCount` stays 0 and the result is empty. Only rows that fit in the 4000 px
    // height are laid out and returned.
    measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 4000)
    // Only attached children are returned, in on-screen order, so the index matches the adapter
    // position for the rows that fit.
    return (0 until childCount).map { getChildAt(it) }
}

/** Opens the online tab of the main screen; with [camera], swipes to page 1 (the first camera) and waits for that name. */
internal fun AppTest.openOnline(phone: String, camera: String? = null): OnlineVideoFragment {
    val activity = launch(phone)
    // The stories screen is reached first, so the main screen and its bottom navigation exist
    // before the online item is selected.
    activity.screen<StoriesFragment>()
    // Setting `selectedItemId` goes through the same selection listener a tap would.
    activity.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.item_online
    val fragment = activity.screen<OnlineVideoFragment>()
    if (camera != null) {
        val view = fragment.requireView()
        val pager = view.findViewById<ViewPager>(R.id.viewPager)
        // the cameras are asked for twice and each camera shown loads its state: all answers land first
        waitUntil { (pager.adapter?.count ?: 0) > 0 }
        settle()
        // Page 1, not page 0: page 0 is the wrap page that shows the last camera.
        pager.currentItem = 1
        // The camera name changes only once the page's camera is bound, so this also waits for the
        // pager to react to the page change.
        waitUntil { view.textOf(R.id.tv_camera) == camera }
        settle()
    }
    return fragment
}

/**
 * Each test assigns `fragment`. `view` and `pager` are getters, so they read the fragment's
 * current view on every use.
 */
class OnlineVideoTest : AppTest() {

    private lateinit var fragment: OnlineVideoFragment
    private val view get() = fragment.requireView()
    private val pager get() = view.findViewById<ViewPager>(R.id.viewPager)

    /**
     * `isShown` is false if any ancestor is hidden or detached, so hiding a container counts for
     * every view inside it. This differs from `View.shown` in PaymentTest, which checks only the
     * view's own visibility.
     */
    private fun shown(id: Int) = view.findViewById<View>(id).isShown

    /**
     * Neighbouring pages can keep `PlayerFragment`s as well; the `isResumed` filter picks the one
     * on screen. `first` throws if none is resumed yet, which is why callers wait for one
     * beforehand.
     */
    private fun livePlayer() = fragment.childFragmentManager.fragments.first { it is PlayerFragment && it.isResumed }

    @Test
    fun camerasWithEventsAndRecords() {
        fragment = openOnline("9000000003", camera = "Group Sun")
        // cameras 1-3 and the looping pages at both ends
        assertEquals(5, pager.adapter!!.count)
        val events = view.findViewById<RecyclerView>(R.id.rv_tape)
        // The event list and the camera's availability arrive in different answers, so both
        // conditions are awaited together.
        waitUntil { events.adapter!!.itemCount == 2 && !shown(R.id.ll_no_available) }
        assertTrue(shown(R.id.ll_tape))
        assertEquals(listOf("Breakfast", "Music lesson"), events.rows().map { it.findViewById<TextView>(R.id.tv_description).text.toString() })
        waitUntil { fragment.childFragmentManager.fragments.any { it is PlayerFragment && it.isResumed } }
        // The live player of camera 1 is given camera 1's live stream.
        assertEquals(backend.url + "media/live/1.m3u8", livePlayer().requireView().streamUrl())

        // `tv_all` switches from the events list to the records list; `tv_interesting` switches
        // back.
        view.click(R.id.tv_all)
        assertTrue(shown(R.id.fl_records) && shown(R.id.rv_records))
        assertFalse(shown(R.id.fl_events) || shown(R.id.rv_tape))
        waitUntil { view.findViewById<RecyclerView>(R.id.rv_records).adapter!!.itemCount == 3 }
        view.click(R.id.tv_interesting)
        assertTrue(shown(R.id.fl_events))
    }

    @Test
    fun offlineCameraAndAdminLock() {
        fragment = openOnline("9000000003", camera = "Group Sun")
        // the last page is camera 3, which is offline
        pager.currentItem = 3
        waitUntil { view.textOf(R.id.tv_camera) == "Group Bees" && shown(R.id.ll_no_available) }
        assertEquals("Нет сигнала", view.textOf(R.id.tv_dostup))
        assertFalse(shown(R.id.ll_tape))

        // Epoch seconds, matching `expires_at`. Adding 86 400 seconds, one day, keeps the block in
        // force for the whole test.
        val now = System.currentTimeMillis() / 1000
        // The fake backend serves requests on another thread; locking `backend.state` keeps this
        // edit from interleaving with a request in progress.
        synchronized(backend.state) { backend.state.user("9000000003").blocks += Block(id = 1, level = 3, expires_at = now + 86_400) }
        // Changing the page makes the screen load the camera state again, and that answer carries
        // the new block.
        pager.currentItem = 1
        waitUntil { view.textOf(R.id.tv_dostup) == "Доступ приостановлен" }
        assertFalse(shown(R.id.viewPager))
    }

    @Test
    fun noCamerasForTheGroups() {
        // The cameras are cleared before the tab opens, so the first answer already has none. No
        // camera name is passed because no camera page will appear.
        backend.state.cameras.clear()
        fragment = openOnline("9000000003")
        waitUntil { view.textOf(R.id.tv_dostup) == "Сейчас занятий нет" }
        assertTrue(shown(R.id.ll_no_available))
        assertFalse(shown(R.id.viewPager))
    }

    @Test
    fun demoModeNotice() {
        fragment = openOnline("9000000004", camera = "Playground")
        // The dialog appears only after the answers arrive, so the test polls for it.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Демо-режим", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun playEventAndRecordThenLiveAndFullscreen() {
        fragment = openOnline("9000000003", camera = "Group Sun")
        val events = view.findViewById<RecyclerView>(R.id.rv_tape)
        waitUntil { events.adapter!!.itemCount == 2 }
        // The second event row is "Music lesson", which plays event 2.
        events.rows()[1].performClick()
        // The single player for both events and records sits under `TAG_EVENT`; while it is
        // resumed, the pager is hidden.
        waitUntil { (fragment.childFragmentManager.findFragmentByTag(OnlineVideoFragment.TAG_EVENT)?.isResumed) == true }
        assertTrue(shown(R.id.fl_single_camera_full) && shown(R.id.apc_back_to_online))
        assertFalse(shown(R.id.viewPager))
        val single = fragment.childFragmentManager.findFragmentByTag(OnlineVideoFragment.TAG_EVENT)!!
        assertEquals(backend.url + "media/event/2.m3u8", single.requireView().streamUrl())
        // search from the single player searches its camera
        view.click(R.id.llSearch)
        // Search started from the single player carries that player's camera id, 1, in the "ID"
        // extra.
        assertEquals(1, shadowOf(fragment.requireActivity()).nextStartedActivity.getIntExtra("ID", -1))

        view.click(R.id.tv_all)
        val records = view.findViewById<RecyclerView>(R.id.rv_records)
        waitUntil { records.adapter!!.itemCount == 3 }
        records.rows()[0].performClick()
        // The record player reuses the same tag, so waiting on the tag alone would succeed at once
        // with the event player; the identity check waits for the new fragment.
        waitUntil { fragment.childFragmentManager.findFragmentByTag(OnlineVideoFragment.TAG_EVENT)?.let { it.isResumed && it !== single } == true }
        assertEquals(backend.url + "media/record/1.m3u8",
            fragment.childFragmentManager.findFragmentByTag(OnlineVideoFragment.TAG_EVENT)!!.requireView().streamUrl())

        // back to live
        view.click(R.id.apc_back_to_online)
        waitUntil { fragment.childFragmentManager.findFragmentByTag(OnlineVideoFragment.TAG_EVENT) == null }
        assertTrue(shown(R.id.viewPager))
        assertFalse(shown(R.id.fl_single_camera_full))

        // the live player's fullscreen button opens the fullscreen player on that camera
        waitUntil { fragment.childFragmentManager.fragments.any { it is PlayerFragment && it.isResumed } }
        livePlayer().requireView().click(R.id.fullscreen_btn)
        // `nextStartedActivity` removes the intent from the shadow's queue, so each start is read
        // only once.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(FullscreenCameraActivity::class.java.name, intent.component!!.className)
        val camera = intent.getParcelableExtra<Camera>(FullscreenCameraActivity.ARG_CAMERA)!!
        // `setup()` takes the activity through create, start and resume, and makes it visible,
        // with the same intent and camera extra.
        val controller = Robolectric.buildActivity(FullscreenCameraActivity::class.java, intent).setup()
        val fullscreen = controller.get()
        assertEquals(camera.url, fullscreen.window.decorView.streamUrl())
        assertTrue(camera.url!!.startsWith(backend.url + "media/live/"))
        // `ib_back` only starts finishing. The controller still drives the remaining lifecycle so
        // the player's release can be checked.
        fullscreen.window.decorView.click(R.id.ib_back)
        assertTrue(fullscreen.isFinishing)
        // closed, it releases its player: the playback thread ends
        val playback = (fullscreen.window.decorView.findViewById<ZoomableExoPlayerView>(R.id.zoomPlayerView).player as ExoPlayer).playbackLooper.thread
        controller.pause().stop().destroy()
        // The thread ends asynchronously after release, so this waits up to 5 seconds.
        waitUntil(5_000) { !playback.isAlive }
    }

    @Test
    fun pagerStartsOnTheFirstCameraAndLoops() {
        // No camera is passed, so the pager stays on the page the fragment chose itself.
        fragment = openOnline("9000000003")
        waitUntil { (pager.adapter?.count ?: 0) > 0 }
        settle()
        assertEquals("Group Sun", view.textOf(R.id.tv_camera))
        // back past the first camera: the pager settles on the wrap page, then jumps to the last camera's own page
        pager.setCurrentItem(0, true)
        advance(1_000)
        // the frames that finish the scroll (Robolectric draws none)
        repeat(2) { pager.computeScroll() }
        // The wrap page then hands over to page 3, the last camera's own page.
        waitUntil(5_000) { pager.currentItem == 3 }
        assertEquals("Group Bees", view.textOf(R.id.tv_camera))
    }

    @Test
    fun problemReportFromAWrapPage() {
        fragment = openOnline("9000000003", camera = "Group Sun")
        // page 0 shows the last camera
        pager.setCurrentItem(0, false)
        fragment.showSendReportDialog()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The report is written on the backend thread, so it is read under the same lock.
        waitUntil { synchronized(backend.state) { backend.state.problemReports.isNotEmpty() } }
        assertEquals(listOf(3), backend.state.problemReports)
    }

    @Test
    fun landscapeWithoutCamerasOpensNothing() {
        backend.state.cameras.clear()
        fragment = openOnline("9000000003")
        waitUntil { view.textOf(R.id.tv_dostup) == "Сейчас занятий нет" }
        // The rotation is simulated by calling `onConfigurationChanged` directly with a copy of
        // the current configuration, so only the orientation changes.
        fragment.onConfigurationChanged(Configuration(fragment.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)
    }

    @Test
    fun playerReportsProgressFromItsFirstStart() {
        val activity = launch("9000000003")
        var reports = 0
        // A `PlayerFragment` is built alone, outside the online screen, and its progress listener
        // counts calls.
        val player = PlayerFragment.newInstance(Camera(1, "Breakfast", backend.url + "media/event/1.m3u8", backend.url + "media/preview.png"))
            .apply { setStoryProgressListener { reports++ } }
        // `commitNow` attaches the fragment synchronously, so its first start happens before the
        // clock moves.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, player).commitNow()
        // One second of clock time is enough for a progress report if reports begin at the first
        // start.
        advance(1_000)
        assertTrue(reports > 0)
    }

    @Test
    fun recordsScreenShowsRecordsAndStopsItsWatermarkWhenLeft() {
        val activity = launch("9000000003")
        activity.screen<StoriesFragment>()
        // The watermark is set after launch but before the records screen is created, so that
        // screen reads it.
        settings.watermark = backend.url + "media/preview.png"
        val records = RecordsFragment().apply { arguments = bundleOf(RecordsFragment.CAMERA_ID_EXTRA to 1) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, records).commitNow()
        val list = records.requireView().findViewById<RecyclerView>(R.id.records_recycler_view)
        waitUntil { list.adapter!!.itemCount == 3 }
        val mark = records.requireView().findViewById<ImageView>(R.id.place_for_watermark)
        waitUntil { mark.drawable != null }
        // The fragment is removed, then the image is cleared. If the drawable stays null after 5
        // more seconds, no later load from the gone screen put the watermark back.
        activity.supportFragmentManager.beginTransaction().remove(records).commitNow()
        mark.setImageDrawable(null)
        advance(5_000)
        assertNull(mark.drawable)
    }
}
