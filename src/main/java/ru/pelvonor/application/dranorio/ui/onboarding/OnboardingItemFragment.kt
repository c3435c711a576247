/*
 * Renders one onboarding page chosen by an integer index read from its arguments. Index 0 shows
 * static artwork, and every other index shows a text block with an embedded YouTube video. The
 * final branch also turns the continue button into the registration action. The player is captured
 * once it is ready, played on resume, and paused on pause and detach, so video follows which page
 * is resumed. Button clicks reach the parent OnboardingFragment.
 */
package ru.pelvonor.application.dranorio.ui.onboarding

import android.os.Bundle
import android.view.View

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_onboarding_item.*

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class OnboardingItemFragment : BaseFragment() {

    /**
     * Null until the player's onReady fires; every playback call uses a safe call, so nothing
     * happens before then.
     */
    private var initializedYouTubePlayer: YouTubePlayer? = null
    /**
     * Stays 0 when no arguments were set, which selects the first page's layout.
     */
    private var onboardingKey: Int = 0

    companion object {
        const val ONBOARDING_KEY = "ONBOARDING"

        /**
         * Puts the index in the arguments bundle so it survives fragment recreation.
         */
        fun newInstance(onboarding: Int): OnboardingItemFragment {
            val fragment = OnboardingItemFragment()
            val bundle = Bundle().apply {
                putInt(ONBOARDING_KEY, onboarding)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            onboardingKey = it.getInt(ONBOARDING_KEY)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_item
    }

    /**
     * Restarts a video already loaded on this page; on first display the player is not ready yet,
     * and loadVideo in onReady starts playback instead.
     */
    override fun onResume() {
        super.onResume()

        initializedYouTubePlayer?.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Each branch only makes its own views visible; every other view keeps the visibility set in
     * the layout.
     */
    private fun init() {
        when (onboardingKey) {
            0 -> {
                bg_circles.visibility = View.VISIBLE
                bg_figure1.visibility = View.VISIBLE
                fl_romb1.visibility = View.VISIBLE
                fl_romb2.visibility = View.VISIBLE
                tv_title.visibility = View.VISIBLE
                tv_description.visibility = View.VISIBLE
                fl_robot_center.visibility = View.VISIBLE
                logo.visibility = View.VISIBLE


                // Safe cast: if this page is not hosted inside OnboardingFragment, the click does
                // nothing.
                continue_button.setOnClickListener {
                    (parentFragment as? OnboardingFragment)?.next()
                }
            }
            1 -> {
                robot_right.visibility = View.VISIBLE
                white_title.visibility = View.VISIBLE
                white_description.visibility = View.VISIBLE
                youtube_player_container.visibility = View.VISIBLE

                // The player view follows the page's lifecycle, so it is released with it.
                lifecycle.addObserver(youtube_player_view_1)

                youtube_player_view_1.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        val videoId = "k0X0WAEiTn0"
                        youTubePlayer.loadVideo(videoId, 0f)
                        initializedYouTubePlayer = youTubePlayer

                        // onReady can arrive after the page has stopped being current, so a page
                        // that is not resumed is paused straight away and plays nothing in the
                        // background.
                        if (!isResumed) {
                            initializedYouTubePlayer?.pause()
                        }
                    }

                })

                continue_button.setOnClickListener {
                    (parentFragment as? OnboardingFragment)?.next()
                }
            }
            else -> {
                robot_left.visibility = View.VISIBLE
                white_title2.visibility = View.VISIBLE
                white_description2.visibility = View.VISIBLE
                youtube_player_container.visibility = View.VISIBLE

                lifecycle.addObserver(youtube_player_view_1)

                youtube_player_view_1.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        val videoId = "6chv_VDYc4Q"
                        youTubePlayer.loadVideo(videoId, 0f)
                        initializedYouTubePlayer = youTubePlayer

                        if (!isResumed) {
                            initializedYouTubePlayer?.pause()
                        }
                    }

                })

                initializedYouTubePlayer?.pause()

                // On this page the button leaves onboarding instead of paging forward.
                continue_button.text = getString(R.string.register_btn_label)

                continue_button.setOnClickListener {
                    (parentFragment as? OnboardingFragment)?.navigateToRegistration()
                }
            }
        }
    }

    /**
     * The adapter resumes only the current page, so swiping away pauses this page's video.
     */
    override fun onPause() {
        super.onPause()
        initializedYouTubePlayer?.pause()
    }

    override fun onDetach() {
        super.onDetach()
        initializedYouTubePlayer?.pause()
    }
}
