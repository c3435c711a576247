/*
 * Plays the HLS stream of the Camera passed in the arguments in a zoomable ExoPlayer view, with a
 * watermark overlay that is redrawn at random positions, double-tap zones that seek by ten seconds
 * and a callback that reports playback progress as a percentage. onViewCreated starts the
 * watermark chain, shows the preview image and builds the player. onResume rebuilds the player if
 * it was released, while onPause and onStop release it and show the preview again. onStart
 * launches a main-thread polling coroutine that onStop cancels. The nullable player field, the
 * main Handler and the cached watermark bitmap are shared by all of these steps.
 */
package ru.pelvonor.application.dranorio.ui.online.player

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.watermark.androidwm_light.WatermarkBuilder
import com.watermark.androidwm_light.bean.WatermarkImage

import kotlin.random.Random

import kotlinx.android.synthetic.main.fragment_video_player.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import ru.dranorio.domain.model.Camera
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.di.Injectable
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.online.ZoomableExoPlayerView
import ru.pelvonor.application.dranorio.ui.stories.story.StoryActivity

/**
 * Create it through newInstance so the camera argument exists; without that argument camera stays
 * null and initializePlayer builds nothing.
 */
class PlayerFragment : BaseFragment(), Injectable {

    /**
     * Invoked both by the fullscreen button and by orientationChanged, which clicks that button.
     */
    private var fullScreenListener: (() -> Unit)? = null
    fun setListener(fullScreenListener: () -> Unit) {
        this.fullScreenListener = fullScreenListener
    }

    /**
     * Receives whole percents from the polling coroutine in onStart; for example, 4,500 ms played
     * of 18,000 ms gives 25.
     */
    private var progressListener: ((percents: Int) -> Unit)? = null
    fun setStoryProgressListener(listener: (percents: Int) -> Unit) {
        progressListener = listener
    }


    /**
     * Holds the last value given to setBabyVisible, so onViewCreated can apply it again to a
     * recreated view.
     */
    private var isBabyVisible: Boolean = false

    private val settingRepository: SettingsRepository by scope()
    private val okHttpClient: OkHttpClient by scope()
    /**
     * Kept across view recreation; once it is set, showWatermark reuses it instead of downloading
     * again.
     */
    private var waterMarkBitmap: Bitmap? = null

    /**
     * Runs the movingWM chain on the thread that created the fragment; onDestroyView removes any
     * pending post.
     */
    private val handler = Handler()
    private var progressHandlerJob: Job? = null

    /**
     * Assigned in init and read by showWatermark and onDestroyView; onViewCreated calls init
     * before either can run.
     */
    private lateinit var movingWM: Runnable

    // Picasso holds its target weakly, so the fragment keeps a strong reference to it.
    private var watermarkTarget: com.squareup.picasso.Target? = null

    /**
     * Starts as portrait and changes only in onConfigurationChanged; progress is reported only
     * while this is portrait.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    companion object {

        private const val TAG = "PLAYER_TAG"

        private const val CAMERA_KEY = "CAMERA_KEY"

        /**
         * The longest gap in milliseconds between two taps that still counts as a double tap.
         */
        private const val DOUBLE_TAP_TIME = 500L

        fun newInstance(camera: Camera): PlayerFragment {
            val fragment = PlayerFragment()
            val args = Bundle().apply {
                putParcelable(CAMERA_KEY, camera)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Lets other code release the player through pauseController without holding the
         * fragment's own methods.
         */
        interface PauseControllerI {
            fun onPause()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_video_player

    override fun isPortrait(): Boolean {
        return false
    }

    private var camera: Camera? = null
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read once; a missing argument leaves camera null.
            camera = it.getParcelable(CAMERA_KEY)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i(TAG, "onConfigurationChanged: ${newConfig.orientation}")
        orientation = newConfig.orientation
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs first because it assigns movingWM, which showWatermark posts.
        init()
        initializePlayer()
        setBabyVisible(isBabyVisible)
    }

    fun init() {
        movingWM = Runnable {
            view?.zoomPlayerView?.let {

                // An unmeasured view cannot back a bitmap; returning here also skips the repost
                // below, so the chain stops until showWatermark posts it again.
                if (it.height <= 0 || it.width <= 0) return@let

                // Each call draws from 0 up to, but not including, 0.8 horizontally and 0.9
                // vertically.
                val positionX = Random.nextDouble(0.8)
                val positionY = Random.nextDouble(0.9)


                val watermarkImage = WatermarkImage(waterMarkBitmap)
                    .setPositionX(positionX)
                    .setPositionY(positionY)
                    .setImageAlpha(255)


                // A new transparent canvas the size of the player view; the watermark is drawn
                // onto it and replaces the previous image in placeForWatermark.
                val dest = Bitmap.createBitmap(
                    requireView().zoomPlayerView.width,
                    requireView().zoomPlayerView.height,
                    Bitmap.Config.ARGB_8888
                )

                WatermarkBuilder
                    .create(context, dest)
                    .loadWatermarkImage(watermarkImage)
                    .watermark
                    .setToImageView(requireView().placeForWatermark)

                // Reposts itself, so the watermark jumps to a new spot every 4.5 seconds until the
                // chain ends or the view is destroyed.
                handler.postDelayed(movingWM, 4500)
            }

        }
        showWatermark()

        // The preview covers the player area until onResume hides it.
        camera?.let {
            it.preview?.let { previewUrl ->
                requireView().iv_preview.isVisible = true
                Glide
                    .with(requireView().iv_preview)
                    .load(previewUrl)
                    .into(requireView().iv_preview)
            }
        }
    }

    private fun showWatermark() {
        // With no watermark setting nothing is drawn and the chain never starts.
        settingRepository.watermark?.let { watermark ->
            if (waterMarkBitmap != null) {
                handler.post(movingWM)
            } else {
                // Downloads through the injected OkHttpClient; a failed load leaves
                // waterMarkBitmap null, so no watermark appears until showWatermark runs again.
                Picasso.Builder(requireContext())
                    .downloader(OkHttp3Downloader(okHttpClient))
                    .build()
                    .load(watermark)
                    .into(object : com.squareup.picasso.Target {
                        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                            waterMarkBitmap = bitmap
                            handler.post(movingWM)
                        }

                        override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {}
                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                    }.also { watermarkTarget = it })
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Drops any player left over from an earlier start, so onResume builds a fresh one.
        if (player != null) {
            releasePlayer()
        }
        // Polls every 300 ms on the main thread, so it reads the player on the thread it was built
        // on.
        progressHandlerJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(300)
                if (player != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val currentPosition = player?.currentPosition ?: 0L
                    val duration = player?.duration ?: 0L
                    // Skips the division while duration is zero.
                    if (duration != 0L) {
                        progressListener?.invoke((currentPosition * 100 / duration).toInt())
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the preview and rebuilds the player that onPause released.
        requireView().iv_preview.isVisible = false
        if (player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // The preview is shown again because the player is about to be released.
        requireView().iv_preview.isVisible = true
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        // Cancels polling before releasing; releasePlayer tolerates the second call after onPause.
        progressHandlerJob?.cancel()
        progressHandlerJob = null
        releasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The moving watermark belongs to this view; the next view starts its own chain.
        handler.removeCallbacks(movingWM)
    }

    private fun initializePlayer() {
        // Builds the player only when the camera has a URL; otherwise it shows an error and leaves
        // player null.
        camera?.let { model ->
            if(model.url != null) {
                val adaptiveTrackSelection = AdaptiveTrackSelection.Factory()
                // The same bandwidth meter feeds both data source factories.
                val bandwidthMeter: DefaultBandwidthMeter =
                    DefaultBandwidthMeter.Builder(requireContext()).build()
                val trackSelector = DefaultTrackSelector(adaptiveTrackSelection)
                //Produces DataSource instances through which media data is loaded.
                val dataSourceFactory = DefaultDataSourceFactory(
                    requireContext(), bandwidthMeter,
                    DefaultHttpDataSourceFactory(
                        Util.getUserAgent(requireContext(), resources.getString(R.string.app_name)), bandwidthMeter
                    )
                )
                //Creates a MediaSource for the given Uri
                val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(model.url))
                mediaSource.addEventListener(Handler(), object : MediaSourceEventListener {})

                var playableMediaSource: BaseMediaSource = mediaSource

                // ClippingMediaSource takes microseconds, so second values are multiplied by 1000;
                // seekTo 60 and playUntil 90 give the range 60,000,000 to 90,000,000, a 30-second
                // window. A missing seekTo starts the clip at 0.
                if (model.playUntil != null)
                    playableMediaSource = ClippingMediaSource(
                        mediaSource,
                        (model.seekTo ?: 0L) * 1000,
                        (model.playUntil ?: 0L) * 1000
                    )

                requireView().fullscreen_btn.setOnClickListener {
                    fullScreenListener?.invoke()
                }
                player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).setLoadControl(DefaultLoadControl()).build()

                requireView().zoomPlayerView.player = player
                requireView().zoomPlayerView.keepScreenOn = true
                requireView().zoomPlayerView.useController = true
                // Keeps the double-tap zones and the controller from being visible at the same
                // time.
                requireView().zoomPlayerView.controller?.addVisibilityListener {
                    // The double-tap zones are shown only while the controller is hidden.
                    requireView().llDoubleTap.visibility = if (it != View.VISIBLE) View.VISIBLE else View.GONE
                }

                // Toggles the controller when the subtitle area is tapped.
                requireView().zoomPlayerView.subtitleView?.setOnClickListener {
                    requireView().zoomPlayerView.controller?.let { playbackControlView: PlayerControlView ->
                        if (playbackControlView.isVisible) {
                            playbackControlView.hide()
                        } else {
                            playbackControlView.show()
                        }
                    }
                }

                // The listener is added before prepare, so it receives the state changes that
                // preparation causes.
                player?.playWhenReady = true
                player?.addListener(listener)
                player?.prepare(playableMediaSource)
                // Without a clip end, a seekTo value is passed to the player unchanged as the
                // start position.
                if (model.playUntil == null && model.seekTo != null) {
                    player?.seekTo(model.seekTo!!)
                }

                // The start zone seeks back and the end zone seeks forward.
                requireView().vStart.setOnClickListener(provideDoubleTapClickListener(false))
                requireView().vEnd.setOnClickListener(provideDoubleTapClickListener(true))
            } else showError("Доступ к камерам закрыт")
        }
    }

    fun orientationChanged() {
        Log.i(TAG, "orientationChanged: ")
        // Only takes effect once initializePlayer has set the button's click listener.
        requireView().fullscreen_btn.performClick()
    }

    /**
     * At the end of playback it notifies the host if that host is a StoryActivity; when the player
     * goes idle it sets the controller timeout to 2000 ms.
     */
    private val listener = object : Player.EventListener {

        override fun onTimelineChanged(
            timeline: Timeline,
            manifest: Any?,
            reason: Int
        ) {
            super.onTimelineChanged(timeline, manifest, reason)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                }
                Player.STATE_ENDED -> {
                    (activity as? StoryActivity)?.onVideoFinished()
                }
                Player.STATE_BUFFERING -> {

                }
                Player.STATE_IDLE -> {
                    requireView().zoomPlayerView.setControllerShowTimeoutMs(2000)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Moves ten seconds and clamps the result to the stream: from 4,000 back gives -6,000 and then
     * 0; from 55,000 forward with a duration of 60,000 gives 65,000 and then 60,000.
     */
    private fun seek(seekForward: Boolean) {
        if (player == null) return
        val position = player!!.currentPosition
        val millis = if (seekForward) {
            position + 10_000
        } else {
            position - 10_000
        }.let {
            when {
                !seekForward && it < 0 -> 0L
                seekForward && it >= player!!.duration ->
                    player!!.duration
                else -> it
            }
        }
        if (seekForward) {
            player?.seekTo(millis)
        } else {
            player?.seekTo(millis)
        }
        showSeekToast(seekForward)
    }

    /**
     * Fades the label in over 500 ms, then out over 500 ms, and hides it at the end.
     */
    private fun showSeekToast(seekForward: Boolean) {
        requireView().tvSeekTime.text = if (seekForward) "+10 сек" else "-10 сек"
        val tvSeekTime = requireView().tvSeekTime
        tvSeekTime.alpha = 0f
        tvSeekTime.visibility = View.VISIBLE
        tvSeekTime.animate()
            .alpha(1f)
            .setDuration(500)
            .withEndAction {
                tvSeekTime.alpha = 1f
                tvSeekTime.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .withEndAction { tvSeekTime.visibility = View.GONE }
            }
    }

    /**
     * Each listener keeps its own timer and tap time in this closure. The first tap records the
     * time and starts a 500 ms timer that clears it. A second tap before the timer clears cancels
     * the timer and seeks if the gap is at most 500 ms. For example, taps at 0 and 300 ms seek,
     * while a tap at 700 ms comes after the reset and counts as a new first tap.
     */
    private fun provideDoubleTapClickListener(seekForward: Boolean): View.OnClickListener {
        var clickTimerScope: Job? = null
        var lastClickedTime = 0L
        return View.OnClickListener {
            if (clickTimerScope == null) {
                lastClickedTime = System.currentTimeMillis()
                // Forgets the first tap once the double-tap window has passed
                clickTimerScope = CoroutineScope(Dispatchers.Main).launch {
                    delay(DOUBLE_TAP_TIME)
                    clickTimerScope = null
                }
            } else {
                clickTimerScope?.cancel()
                clickTimerScope = null
                val finishedTime = System.currentTimeMillis()

                if (finishedTime - lastClickedTime <= DOUBLE_TAP_TIME) {
                    seek(seekForward)
                }
            }
        }
    }

    /**
     * requireView throws if no view exists, so call this only after onViewCreated. The post
     * applies the value after the current layout pass, if the view is still there.
     */
    fun setBabyVisible(isVisible: Boolean) {
        isBabyVisible = isVisible
        requireView().iv_baby?.post {
            view?.iv_baby?.isVisible = isVisible
        }
    }

    /**
     * Can be called repeatedly; after the first call player is null and only the assignment runs.
     * requireView throws if a player still exists but the view is gone.
     */
    fun releasePlayer() {
        if (player != null) {
            player!!.stop()
            player!!.release()
            requireView().zoomPlayerView.player = null
        }
        player = null
    }

    /**
     * Catches and prints any exception from releasePlayer, such as the one requireView throws when
     * there is no view.
     */
    val pauseController = object : PlayerFragment.Companion.PauseControllerI {
        override fun onPause() {
            try {
                releasePlayer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
