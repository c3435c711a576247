/*
 * Plays a camera's HLS stream full screen with ExoPlayer. onCreate makes the window full screen
 * before inflating the layout, then initPlayer builds the player for the camera passed in the
 * intent and starts it, seeking first if the camera carries a position. The player exists only
 * from onCreate until onDestroy, which stops and releases it. A landscape launch closes itself
 * when the device turns back to portrait, and the rotate button flips the requested orientation.
 */
package ru.pelvonor.application.dranorio.ui.online.fullscreen

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

import kotlinx.android.synthetic.main.activity_fullscreen_player.*

import ru.dranorio.domain.model.Camera
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseActivity

class FullscreenCameraActivity : BaseActivity() {
    /**
     * Read lazily on first use in initPlayer; the !! throws if the activity was launched without
     * the camera extra, so launch it through start().
     */
    private val camera: Camera by lazy { intent.getParcelableExtra<Camera>(ARG_CAMERA)!! }
    private var isLandscape = false
    private var player: SimpleExoPlayer? = null
    private val listener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // A zero timeout stops the controller from hiding itself, so once the player drops
                // to idle the controls stay on screen.
                Player.STATE_IDLE -> zoomPlayerView.setControllerShowTimeoutMs(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to come first
        // or requestWindowFeature throws.
        setupWindow()
        setContentView(R.layout.activity_fullscreen_player)
        initPlayer()
        ib_back.setOnClickListener {
            onBackPressed()
        }
        // Only the presence of the extra is checked, never its value.
        if (intent.hasExtra(ARG_LANDSCAPE)) {
            isLandscape = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field after release makes any repeat of this block a no-op.
        player?.let {
            it.stop()
            it.release()
            player = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a landscape launch finishes on turning to portrait; a normal launch stays open in
        // either orientation.
        if ((newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) && isLandscape) {
            finish()
        }
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * The same bandwidth meter is passed to both data source factories, so it observes every
     * transfer made for the stream.
     */
    private fun initPlayer() {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)

        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory = DefaultDataSourceFactory(
            this,
            bandwidthMeter,
            DefaultHttpDataSourceFactory(
                Util.getUserAgent(this, resources.getString(R.string.app_name)),
                bandwidthMeter
            )
        )
        // The HLS factory expects camera.url to point at an HLS playlist.
        val videoSource = HlsMediaSource.Factory(
            dataSourceFactory
        )
            .createMediaSource(Uri.parse(camera.url)) //URI to play

        player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(DefaultLoadControl()).build()
        zoomPlayerView.player = player
        zoomPlayerView.useController = true
        // playWhenReady is set before prepare so playback starts as soon as enough is buffered; a
        // null seekTo leaves the default start position.
        player?.let {
            it.playWhenReady = true
            it.addListener(listener)
            it.prepare(videoSource)
            camera.seekTo?.let { seek ->
                it.seekTo(seek)
            }
        }
        // Leaving full screen simply closes this activity.
        fullscreen_btn.setOnClickListener {
            finish()
        }
        ib_rotate?.setOnClickListener {
            switchOrientation()
        }
    }

    private fun switchOrientation() {
        // Any value other than portrait, including the initial unspecified one, switches to
        // portrait, so the first tap on a fresh launch goes to portrait rather than landscape.
        requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    companion object {
        const val ARG_CAMERA = "CAMERA"
        const val ARG_LANDSCAPE = "LANDSCAPE"

        /**
         * The landscape flag travels as an extra that is added only when true, matching the
         * presence check in onCreate.
         */
        fun start(context: Context, camera: Camera, isLandscape: Boolean = false) {
            val intent = Intent(context, FullscreenCameraActivity::class.java)
            intent.putExtra(ARG_CAMERA, camera)
            if (isLandscape) {
                intent.putExtra(ARG_LANDSCAPE, "LANDSCAPE")
            }
            context.startActivity(intent)
        }
    }
}
