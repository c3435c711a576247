package ru.pelvonor.application.dranorio.ui.stories

import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.View
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Block
import backend.StoryRecord
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ru.dranorio.domain.api.PaymentApi
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.di.WithErrorHandler
import ru.pelvonor.application.dranorio.model.repositories.BlockRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.PaymentRepository
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository
import ru.pelvonor.application.dranorio.model.repositories.StoriesRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.ui.base.view.timeline.StoriesTimelineView
import ru.pelvonor.application.dranorio.ui.online.streamUrl
import ru.pelvonor.application.dranorio.ui.online.player.PlayerFragment
import ru.pelvonor.application.dranorio.ui.payment.PaymentActivity
import ru.pelvonor.application.dranorio.ui.stories.story.StoryActivity
import toothpick.Toothpick

class StoriesTest : AppTest() {

    /**
     * Epoch seconds, the unit the backend uses for record starts and block times, so times written
     * into backend.state line up with its own now().
     */
    private val now get() = System.currentTimeMillis() / 1000

    /** Robolectric's clock starts in 1970; the app splits the stories by the device's date. */
    @Before
    fun deviceClock() {
        // The backend places each story in today or an earlier day from the host's LocalDate, so
        // the device clock must show the same day before any screen is launched.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    /** Rows of the categories list as "title:records". */
    private fun RecyclerView.rows(): List<String> {
        // Measuring and laying out at a fixed 1000×4000 px binds the visible rows so getChildAt
        // works; only attached children are read, so rows below 4000 px would be missed.
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }.map {
            // The record count is the number of children in the row's indicator strip; for example
            // "Walk:2" means the Walk category shows two records.
            it.findViewById<TextView>(R.id.tv_title).text.toString() + ":" + it.findViewById<LinearLayout>(R.id.v_indicator).childCount
        }
    }

    /**
     * Returns the fragment together with its view, because some tests also need the fragment's
     * activity to read the intents it started.
     */
    private fun stories(phone: String): Pair<StoriesFragment, View> {
        val fragment = launch(phone).screen<StoriesFragment>()
        return fragment to fragment.requireView()
    }

    @Test
    fun storiesOfTodayAndYesterdayAndPullToRefresh() {
        val (_, view) = stories("9000000003")
        val list = view.findViewById<RecyclerView>(R.id.rv_categories)
        // The categories arrive asynchronously; an empty adapter means the first story/list answer
        // has not been bound yet.
        waitUntil { list.adapter!!.itemCount > 0 }
        // the stories are asked for twice: the second answer would undo the switch to yesterday
        settle()
        assertEquals(listOf("Walk:2", "Lunch:1"), list.rows())

        // In the seed, yesterday has one Walk record and one Lunch record. The switcher then reads
        // "Сегодня", offering the way back to today.
        view.click(R.id.btn_yesterday)
        assertEquals(listOf("Walk:1", "Lunch:1"), list.rows())
        assertEquals("Сегодня", view.textOf(R.id.tv_day_switcher))
        view.click(R.id.tv_day_switcher)
        assertEquals(listOf("Walk:2", "Lunch:1"), list.rows())

        // a new story of today comes with a pull to refresh
        synchronized(backend.state) { backend.state.stories[1].records += StoryRecord(id = 6, camera = 1, start = now - 300) }
        // The record added above sets start directly to five minutes ago, so it counts as today.
        // The load-time recalculation from day and min ran only when the backend started. Lunch is
        // stories[1], so its count goes from 1 to 2 once the refresh is answered.
        pullToRefresh(view)
        waitUntil { list.rows() == listOf("Walk:2", "Lunch:2") }
    }

    /** The swipe gesture ends in the layout's refresh listener. */
    private fun pullToRefresh(view: View) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(view.findViewById(R.id.srl_list)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun onlyYesterdayIsLeftWhenTodaysStoriesAreGone() {
        val (fragment, view) = stories("9000000003")
        val list = view.findViewById<RecyclerView>(R.id.rv_categories)
        waitUntil { list.adapter!!.itemCount > 0 }
        // Removing every day 0 record empties today in all categories. This is done under the lock
        // so the server never reads the lists halfway through the change.
        synchronized(backend.state) { backend.state.stories.forEach { c -> c.records.removeIf { it.day == 0 } } }
        pullToRefresh(view)
        waitUntil { list.rows() == listOf("Walk:1", "Lunch:1") }
        // With today empty, the empty-today card takes the place of the "show yesterday" link, and
        // the list falls back to yesterday's rows.
        assertTrue(view.findViewById<View>(R.id.cv_today_empty).isShown)
        assertFalse(view.findViewById<View>(R.id.ll_show_yesterday).isShown)

        // a story of yesterday opens in the viewer
        list.getChildAt(0).findViewById<View>(R.id.iv_preview).performClick()
        // nextStartedActivity is the intent the preview click fired. buildActivity(...).setup()
        // drives the viewer through create, start and resume, because Robolectric does not start
        // it alone.
        val story = Robolectric.buildActivity(StoryActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get()
        assertEquals("Walk", story.window.decorView.textOf(R.id.tv_title))
        waitUntil { story.supportFragmentManager.fragments.any { it is PlayerFragment && it.isResumed } }
        // The backend builds each story URL as media/story/<id>.m3u8, so this checks which record
        // the resumed player was given.
        assertEquals(backend.url + "media/story/3.m3u8", story.supportFragmentManager.fragments.first { it is PlayerFragment && it.isResumed }.requireView().streamUrl())
    }

    @Test
    fun suspendedAccessIsRevoked() {
        val user = backend.state.user("9000000003")
        // An active level 1 block, starting now and lasting one day. It is added before launch so
        // the first stories request is refused as a self-suspension.
        user.blocks += Block(id = 57, level = 1, status = 1, starts_at = now, expires_at = now + 86_400)
        val (_, view) = stories("9000000003")
        // the empty panel may show before the state's texts are set
        waitUntil { view.textOf(R.id.titleStateTv) == "Доступ приостановлен" }
        assertEquals("Вы самостоятельно приостановили доступ.", view.textOf(R.id.description_state_tvs))
        assertEquals("Возобновить", view.textOf(R.id.btnEvents))

        // "Возобновить" revokes the block, which sets its status to 0. After that, the stories
        // request succeeds and both categories load.
        view.click(R.id.btnEvents)
        val list = view.findViewById<RecyclerView>(R.id.rv_categories)
        waitUntil { list.adapter!!.itemCount == 2 }
        // single() also proves that resuming did not add a second block.
        assertEquals(0, user.blocks.single().status)
        assertFalse(view.findViewById<View>(R.id.titleStateTv).isShown)
    }

    @Test
    fun blockedBalanceOpensPayment() {
        // With no trial days left, this user's stories load ends in the "Доступ заблокирован"
        // state the test waits for.
        backend.state.user("9000000007").trialDays = 0
        val (fragment, view) = stories("9000000007")
        waitUntil { view.textOf(R.id.titleStateTv) == "Доступ заблокирован" }
        assertEquals("Пополнить", view.textOf(R.id.btnEvents))

        // the button pays the first tariff: wait for the tariffs (pay/info and rate/list)
        val delegate = StoriesFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(fragment)
        // Kotlin keeps a delegated property in a field named <name>$delegate. The delegate object
        // here holds the created view model in its field named value.
        val viewModel = delegate.javaClass.getDeclaredField("value").apply { isAccessible = true }.get(delegate) as StoriesViewModel
        waitUntil { viewModel.tariffs.value != null }
        view.click(R.id.btnEvents)
        // Each pay/create call appends one Payment, so single() checks that the button paid
        // exactly once.
        waitUntil { backend.state.payments.isNotEmpty() }
        val payment = backend.state.payments.single()
        assertFalse(payment.paid)
        val started = shadowOf(fragment.requireActivity()).let { shadow ->
            lateinit var intent: android.content.Intent
            // Activities may be started ahead of PaymentActivity, so started intents are drained
            // until one targets it. The lateinit variable carries that intent out of the lambda.
            waitUntil { shadow.nextStartedActivity?.also { intent = it }?.component?.className == PaymentActivity::class.java.name }
            intent
        }
        // The page address must be the url that pay/create returned for this payment's id.
        assertEquals(backend.url + "pay/page/${payment.id}", started.getStringExtra("URI"))
    }

    @Test
    fun storyViewerPlaysMarksLikesAndSwitches() {
        backend.state.user("9000000003").watched += 1
        val (fragment, view) = stories("9000000003")
        val list = view.findViewById<RecyclerView>(R.id.rv_categories)
        waitUntil { list.adapter!!.itemCount == 2 }
        // Called only for its layout pass, so that child 0 exists before its preview is clicked.
        list.rows()
        list.getChildAt(0).findViewById<View>(R.id.iv_preview).performClick()
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(StoryActivity::class.java.name, intent.component!!.className)

        val story = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        val root = story.window.decorView
        assertEquals("Walk", root.textOf(R.id.tv_title))
        // record 1 is watched: the viewer starts at record 2 and marks it watched
        val pager = story.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_cameras)
        // Item 1 is the second Walk record, because record 1 was marked watched before launch.
        assertEquals(1, pager.currentItem)
        waitUntil { 2 in backend.state.user("9000000003").watched }
        waitUntil { story.supportFragmentManager.fragments.any { it is PlayerFragment && it.isResumed } }
        assertEquals(backend.url + "media/story/2.m3u8", story.supportFragmentManager.fragments.first { it is PlayerFragment && it.isResumed }.requireView().streamUrl())

        // like, then unlike, the record shown
        val liked = backend.state.user("9000000003").liked
        root.click(R.id.ib_like)
        // The backend raises likes only when the record was newly added to the user's liked set,
        // and lowers them only when it was removed. One like then one unlike therefore moves the
        // count 1 → 2 → 1.
        waitUntil { 2 in liked && root.textOf(R.id.tv_likes) == "2" }
        root.click(R.id.ib_like)
        waitUntil { 2 !in liked && root.textOf(R.id.tv_likes) == "1" }

        val timeline = story.findViewById<StoriesTimelineView>(R.id.timeline)
        assertEquals(1, timeline.current)
        root.click(R.id.ib_switch_next)
        assertEquals("Lunch", root.textOf(R.id.tv_title))
        // Lunch has one record: its bar takes the progress, and a move past it is ignored
        assertEquals(0, timeline.current)
        // With one bar, index 0 is the only valid value. Progress still goes to bar 0, and setting
        // current to 1 leaves it at 0.
        timeline.setProgress(50)
        timeline.current = 1
        assertEquals(0, timeline.current)
        // Lunch is the last category, so there is no next category to switch to.
        assertFalse(story.findViewById<View>(R.id.ib_switch_next).isShown)
        root.click(R.id.ib_switch_previous)
        assertEquals("Walk", root.textOf(R.id.tv_title))

        // Each press flips the requested orientation: the first press gives portrait, the second
        // gives landscape.
        root.click(R.id.ib_rotate)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, story.requestedOrientation)
        root.click(R.id.ib_rotate)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, story.requestedOrientation)

        // the player's end moves on to the next record
        pager.currentItem = 0
        // Called directly, as the player would call it at the end of a video; it moves the pager
        // from item 0 to item 1.
        story.onVideoFinished()
        assertEquals(1, pager.currentItem)
        root.click(R.id.ib_back)
        assertTrue(story.isFinishing)
    }

    @Test
    fun aRateListLostToTheNetworkIsReported() {
        // Launching the app first opens the Toothpick scope whose bindings are read below.
        launch("9000000003").screen<StoriesFragment>()
        val scope = Toothpick.openScope("BbnklApplication")
        val online = scope.getInstance(PaymentApi::class.java)
        // no network for the rate list: nothing listens on port 1
        val offline = scope.getInstance(Retrofit::class.java, WithErrorHandler::class.java.name).newBuilder()
            .baseUrl("http://127.0.0.1:1/").build().create(PaymentApi::class.java)
        // A dynamic proxy sends only getRateList to the unreachable Retrofit instance; every other
        // call goes to the working one. Java passes null args for methods without parameters,
        // hence orEmpty.
        val api = Proxy.newProxyInstance(PaymentApi::class.java.classLoader, arrayOf(PaymentApi::class.java)) { _, method, args ->
            method.invoke(if (method.name == "getRateList") offline else online, *args.orEmpty())
        } as PaymentApi
        // The view model is built by hand so it gets the proxied PaymentRepository. The test
        // expects it to ask for the rate list by itself and to publish errorMessage when that call
        // cannot connect.
        val viewModel = StoriesViewModel(scope.getInstance(StoriesRepository::class.java), scope.getInstance(ServiceRepository::class.java),
            settings, scope.getInstance(LoginRepository::class.java), scope.getInstance(BlockRepository::class.java),
            PaymentRepository(api), scope.getInstance(ResourceManager::class.java))
        waitUntil { viewModel.errorMessage.value != null }
    }
}
