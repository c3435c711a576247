/*
 * Shows one story category as a horizontally paged set of video players, with a timeline, like and
 * view counters, and buttons that step to the neighbouring category. The category comes from the
 * launching intent. It is replaced from the view model's stories pair: `first` is read when
 * isToday() is true, `second` otherwise. initViews and initViewPager read the shared `category`
 * field and run again after every category switch, rebuilding the timeline and pager adapter. Page
 * selection, the stories observer and initViews all pass the shown record to setRecordInfo, which
 * refreshes counters and marks the record watched.
 */
package ru.pelvonor.application.dranorio.ui.stories.story

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_story.*
import ru.dranorio.domain.model.Camera
import ru.dranorio.domain.model.StoryCategory
import ru.dranorio.domain.model.StoryRecord
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseActivity
import ru.pelvonor.application.dranorio.ui.online.player.PlayerFragment
import ru.pelvonor.application.dranorio.ui.stories.StoriesViewModel
import ru.pelvonor.application.dranorio.utils.dip
import toothpick.Toothpick

class StoryActivity : BaseActivity() {
    /**
     * Last orientation reported to onConfigurationChanged; onResume uses it to lock landscape
     * again, otherwise it hands rotation to the sensor.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT
    private lateinit var category: StoryCategory
    /**
     * Read from the intent only once; a missing extra counts as true, so the `first` list is used.
     */
    private val isTodayLazy : Boolean by lazy { intent.getBooleanExtra(ARG_IS_TODAY, true) }

    @Inject
    lateinit var viewModel: StoriesViewModel

    companion object {
        const val ARG_CATEGORY = "CATEGORY"
        const val ARG_IS_TODAY = "IS_TODAY"
        /**
         * With isToday left null, isTodayLazy falls back to its default of true.
         */
        fun getIntent(context: Context, category: StoryCategory, isToday: Boolean? = null): Intent {
            return Intent(context, StoryActivity::class.java).apply {
                putExtra(ARG_CATEGORY, category)
                putExtra(ARG_IS_TODAY, isToday)
            }
        }
    }

    private fun isToday(): Boolean {
        return isTodayLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is set before any lifecycle or view
        // code can use it.
        Toothpick.inject(this, Toothpick.openScope("BbnklApplication"))
        super.onCreate(savedInstanceState)
        // Window features have to be requested before content is added, so this call must stay
        // ahead of setContentView.
        setupWindow()
        setContentView(R.layout.activity_story)
        // The category extra is required; the `!!` throws if the intent lacks it.
        category = intent.getParcelableExtra(ARG_CATEGORY)!!

        initViews()
        initViewPager()
        setOnClickListeners()
    }

    private fun onOrientationChanged(isHorizontal: Boolean) {
        Log.i("PLAYER_TAG", "onOrientationChanged: $isHorizontal")
        if (isHorizontal) {
            // Looks up the current page's fragment by a tag built from the pager and its current
            // item; only a fragment that is found is told about the rotation.
            val playerFragment = supportFragmentManager.findFragmentByTag("android:switcher:${vp_cameras}:${vp_cameras.currentItem}")
            if (playerFragment != null) {
                (playerFragment as PlayerFragment).orientationChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer of an earlier resume is removed, so only one follows the stories.
        viewModel.stories.removeObservers(this)
        // The category is re-read by tagId from the fresh list. For example, at index 2 of 4 both
        // switch buttons stay visible; at index 3 the next button is hidden.
        viewModel.stories.observe(this, Observer {
            var categories = it.first
            if (!isToday()) {
                categories = it.second
            }
            var index = categories.indexOfFirst { category.tagId == it.tagId }
            category = categories[index]
            // The record on the current page is shown again, so like state and counts follow the
            // latest data.
            setRecordInfo(this.category.records[vp_cameras.currentItem])
            ib_switch_next.visibility = if (index != categories.size - 1) View.VISIBLE else View.GONE
            ib_switch_previous.visibility = if (index == 0) View.GONE else View.VISIBLE
            vp_cameras.adapter?.notifyDataSetChanged()
        })
        Log.i("PLAYER_TAG", "ACTIVITY onResume: ")
        // Restores a landscape lock; in any other case rotation follows the sensor.
        requestedOrientation = if (orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    private fun setOnClickListeners() {
        ib_back.setOnClickListener {
            finish()
        }
        // For example, with 3 categories and currentIndex 1, category becomes stories[2]. The next
        // button is hidden because 1 + 1 equals 2, the last index.
        ib_switch_next.setOnClickListener {
            viewModel.stories.value?.let {
                val stories = if (isToday()) it.first else it.second
                val currentIndex = stories.indexOfFirst { category.tagId == it.tagId }
                if (currentIndex != stories.size - 1) {
                    category = stories[currentIndex + 1]
                }
                // Visibility is worked out from the index before the move.
                ib_switch_next.visibility = if (currentIndex + 1 != stories.size - 1) View.VISIBLE else View.GONE
                ib_switch_previous.visibility = View.VISIBLE

                initViews()
                initViewPager()
            }
        }
        ib_switch_previous.setOnClickListener {
            viewModel.stories.value?.let {
                val stories = if (isToday()) it.first else it.second
                val currentIndex = stories.indexOfFirst { category.tagId == it.tagId }
                if (currentIndex != 0) {
                    category = stories[currentIndex - 1]
                }
                // For example, currentIndex 1 moves to index 0, and the previous button is hidden.
                ib_switch_previous.visibility = if (currentIndex - 1 == 0) View.GONE else View.VISIBLE
                ib_switch_next.visibility = View.VISIBLE

                initViews()
                initViewPager()
                timeline.initTimeline(category.records)
            }

        }
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Fullscreen hides the status bar while stories play.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i("PLAYER_TAG", "ACTIVITY onConfigurationChanged:${newConfig.orientation}")
        // In landscape the rotate and like buttons are hidden and the pager takes the full height.
        // In portrait they return and the pager is 188 dp tall.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            arrayOf(ib_rotate, ib_like).forEach {
                it.visibility = View.GONE
            }
            vp_cameras.updateLayoutParams {
                height = MATCH_PARENT
            }
        } else {
            arrayOf(ib_rotate, ib_like).forEach {
                it.visibility = View.VISIBLE
            }
            vp_cameras.updateLayoutParams {
                height = 188.dip(resources).toInt()
            }
        }
        orientation = newConfig.orientation
        onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // Keeps the timeline marker on the page the pager shows after the rotation.
        timeline.current = vp_cameras.currentItem

    }

    /**
     * Toggles between a portrait lock and a landscape lock. Any other value, such as the sensor
     * mode set in onResume, switches to portrait first.
     */
    fun switchOrientation() {
        requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Shared by every player fragment of the pager; it forwards each progress value to the
     * timeline.
     */
    private val storyProgressListener: (Int) -> Unit = {
        Log.i("TIMELINE_TAG", "invoke: $it")
        timeline.setProgress(it)
    }

    private fun initViewPager() {
        // A new adapter is built for each category. Only the current page's fragment is resumed,
        // so off-screen players are not resumed.
        vp_cameras.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return category.records.size

            }

            override fun getItem(position: Int): Fragment {
                val record = category.records[position]
                // Offsets are taken from recordStart and multiplied by 1000. For example,
                // recordStart 100, dateStart 130 and dateEnd 160 give seekTo 30000 and playUntil
                // 60000.
                return PlayerFragment.newInstance(
                    Camera(id = 0, name = category.title, url = record.url,
                        preview = record.preview, seekTo = 1000 * (record.dateStart - record.recordStart), playUntil = 1000 * (record.dateEnd - record.recordStart))
                ).apply {
                    // The player's listener toggles the orientation lock of this activity.
                    this.setListener { this@StoryActivity.switchOrientation() }
                    this.setStoryProgressListener(storyProgressListener)
                }
            }

            override fun getPageWidth(position: Int): Float {
                // With several records each page is 95% wide, so the next page peeks in.
                return if (category.records.size > 1) 0.95f else 1f
            }
        }
        val unwatchedVideoIndex  = (category.records.indexOfFirst { !it.watched })
        // The listener of the category shown before is replaced, not added to.
        vp_cameras.clearOnPageChangeListeners()
        vp_cameras.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Selecting a page moves the timeline and shows that record, which also marks it
            // watched.
            override fun onPageSelected(position: Int) {
                timeline.current = position
                setRecordInfo(category.records[position])
            }
        })

        // Padding and the jump to the first unwatched record apply only when there is more than
        // one record; the padding is given in raw pixels.
        if (category.records.size > 1) {
            vp_cameras.clipToPadding = false
            vp_cameras.setPadding(20, 0, 20, 0)
            vp_cameras.currentItem = unwatchedVideoIndex
        }
    }

    /**
     * The like button's listener is bound to this record. Calling this again after data changes
     * refreshes whether a tap likes or dislikes.
     */
    private fun setRecordInfo(storyRecord: StoryRecord) {
        tv_likes.text = storyRecord.likes.toString()
        tv_watches.text = storyRecord.views.toString()
        // imageTintList is only available from Lollipop, so older devices tint just the likes
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_like_small.imageTintList = ColorStateList.valueOf(resources.getColor(if (storyRecord.liked) R.color.red else R.color.dark_grey))
            ib_like.imageTintList = ColorStateList.valueOf(resources.getColor(if (storyRecord.liked) R.color.red else R.color.dark_grey))
        }
        tv_likes.setTextColor(ColorStateList.valueOf(resources.getColor(if (storyRecord.liked) R.color.red else R.color.dark_grey)))

        // Only records not yet watched are reported to the view model.
        if (!storyRecord.watched)
            viewModel.markStoryAsWatched(storyRecord.id)

        ib_like.setOnClickListener {
            if (storyRecord.liked) viewModel.dislikeStory(storyRecord.id) else viewModel.likeStory(
                storyRecord.id
            )
        }
    }

    private fun initViews() {
        // Falls back to the first record when none is unwatched. For example, [watched, watched,
        // unwatched] gives 2, and all watched gives 0.
        val firstUnwatchedRecordIndex = category.records.indexOfFirst { !it.watched }
        var unwatchedRecordIndex = 0
        if (firstUnwatchedRecordIndex != -1)
            unwatchedRecordIndex = firstUnwatchedRecordIndex
        timeline.initTimeline(category.records)
        timeline.current = unwatchedRecordIndex
        tv_title.text = category.title
        setRecordInfo(category.records[unwatchedRecordIndex])
        ib_rotate.setOnClickListener {
            switchOrientation()
        }
    }

    /**
     * The last record ends the activity. Any other record advances the pager, which triggers
     * onPageSelected for the next one.
     */
    fun onVideoFinished() {
        if (vp_cameras.currentItem == category.records.size - 1)
            finish()
        else vp_cameras.currentItem = vp_cameras.currentItem + 1
    }

}
