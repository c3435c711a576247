/*
 * Shows a camera's recorded videos as a list and plays the chosen one as an HLS stream in a
 * zoomable ExoPlayer view, with a watermark image redrawn at random spots over it. The arguments
 * give a camera id and an optional timestamp. The view model loads the records, and the records
 * observer picks one, rebuilds the player and seeks into it. Clicking a list row swaps the playing
 * record. The player is released in onPause and onStop, and onStart or onResume rebuild it only
 * when currentCameraUri is set.
 */
package ru.pelvonor.application.dranorio.ui.records

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.watermark.androidwm_light.WatermarkBuilder
import com.watermark.androidwm_light.bean.WatermarkImage

import kotlin.random.Random

import okhttp3.OkHttpClient

import ru.dranorio.domain.model.Record
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.online.ZoomableExoPlayerView
import ru.pelvonor.application.dranorio.ui.online.adapter.records.RecordsAdapter
import ru.pelvonor.application.dranorio.utils.dip

class RecordsFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_records

    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var playerView: ZoomableExoPlayerView
    /**
     * Recreated in init for every new view; each run reposts itself through handler.
     */
    private lateinit var movingWM: Runnable

    /**
     * Set by list clicks; when non-null it takes priority over the searched record once records
     * arrive.
     */
    var currentCamera: Record? = null
    /**
     * Filled by list clicks and by restored state; onStart and onResume replay only this uri.
     */
    var currentCameraUri: String? = null
    /**
     * Requested moment from the arguments, where 0 means none; combined with a record's dateStart
     * it gives the seek offset.
     */
    private var recordTimestamp: Long = 0
    private var player: SimpleExoPlayer? = null
    private var waterMarkBitmap: Bitmap? = null
    // Picasso holds its target weakly, so the fragment keeps a strong reference to it.
    private var watermarkTarget: com.squareup.picasso.Target? = null

    private val settingRepository: SettingsRepository by scope()

    private val viewModel: RecordsViewModel by scope()
    private val okHttpClient: OkHttpClient by scope()
    /**
     * Lazy, so one adapter serves the fragment across view recreations. A click releases the old
     * player first, because setupPlayer overwrites player without releasing it, and starts the
     * record with no seek.
     */
    private val recordsAdapter by lazy {
        RecordsAdapter(settingRepository.token) { record, _ ->
            currentCameraUri = record.url
            currentCamera = record
            releasePlayer()
            setupPlayer(record.url, null)
        }
    }

    private lateinit var source: HlsMediaSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val cameraId = args.getInt(CAMERA_ID_EXTRA)
            recordTimestamp = args.getLong(DATE_RECORD_EXTRA)
            // A missing or zero timestamp reaches the view model as null.
            viewModel.receiveRecords(cameraId, if(recordTimestamp == 0L) null else recordTimestamp)
        }

        savedInstanceState?.let {
            currentCameraUri = it.getString(CURRENT_POSITION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        // Observed with the view's lifecycle, which exists only from here on.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The moving watermark draws on this view; the next view starts its own loop.
        handler.removeCallbacks(movingWM)
    }

    //после поворота экрана через 3 секунды возвращаем ориентацию под управление датчика
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Handler().postDelayed( {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }, 3000)
        // Portrait gets the fixed 200 dp height; every other orientation takes the full display
        // height in pixels.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val zoomView = requireView().findViewById<ZoomableExoPlayerView>(R.id.zoom_player_view)
                val layoutParams = zoomView.layoutParams
                layoutParams.height = PORTRAIT_CAMERA_HEIGHT_DP.toInt().dip(resources).toInt()
                zoomView.layoutParams = layoutParams
            }
            else -> {
                val zoomView = requireView().findViewById<ZoomableExoPlayerView>(R.id.zoom_player_view)
                val layoutParams = zoomView.layoutParams
                layoutParams.height = resources.displayMetrics.heightPixels
                zoomView.layoutParams = layoutParams
            }
        }
    }

    private fun initFullscreenButton(view: View) {

        val controlView = view.findViewById<ImageView>(R.id.fullscreen_btn)

        controlView.setOnClickListener {
        }
    }

    private fun observeViewModel() {
        viewModel.records.observe(viewLifecycleOwner, Observer { records ->
            if (!records.isNullOrEmpty()) {
                recordsAdapter.updateList(records)
                val selectedRecord = records.firstOrNull { it.searched }
                // Example: with no click or restored uri and no searched record, records[0].url is
                // played.
                val uri = currentCameraUri ?: selectedRecord?.url ?: records[0].url
                val camera = currentCamera ?: selectedRecord ?: records[0]
                releasePlayer()
                // Example: recordTimestamp 1000 and dateStart 940 give (1000 - 940) * 1000 = 60000
                // ms. With no timestamp (0) the result is negative, so setupPlayer seeks to 0.
                setupPlayer(uri, (recordTimestamp - camera.dateStart) * 1000)
                selectedRecord?.let {
                    val position = records.indexOf(selectedRecord)
                    recyclerView.layoutManager?.scrollToPosition(position)
                }
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            requireView().findViewById<View>(R.id.progress).visibility =
                    if (isLoading) View.VISIBLE else View.GONE
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
            showError(errorMessage)
        })
    }

    /**
     * Builds a new player on each call: adaptive track selection, an HTTP data source whose user
     * agent carries the app name, and an HLS source for uri. The bandwidth meter is shared by the
     * data sources, so measured speed can steer track choice.
     */
    fun setupPlayer(uri: String, seekTo: Long?) {

        val bandwidthMeter = DefaultBandwidthMeter()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), bandwidthMeter,
                DefaultHttpDataSourceFactory(Util.getUserAgent(requireContext(), resources.getString(R.string.app_name)), bandwidthMeter))
        source = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(uri))

        player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).setLoadControl(DefaultLoadControl()).build()
        playerView.player = player

        playerView.useController = true

        // Tapping over the picture toggles the playback controls.
        playerView.subtitleView?.setOnClickListener {
            playerView.controller?.let {
                if (it.isVisible) it.hide()
                else it.show()
            }
        }

        player?.let {
            it.playWhenReady = true

            it.addListener(listener)
            it.prepare(source)

            // Only offsets in [1, 900000) ms are used; anything else seeks to 0, and a null seekTo
            // skips seeking entirely.
            if (seekTo != null) {
                it.seekTo(if (seekTo < MILLS_IN_VIDEO && seekTo >= 1) seekTo else 0)
            }
        }
    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.records_recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = recordsAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment; its
     * callbacks are cleared in onDestroyView.
     */
    private val handler = Handler()

    private fun init(view: View) {

        val imageView = view.findViewById<ImageView>(R.id.place_for_watermark)
        // Each run draws the watermark at a new random spot, with x in [0, 0.8) and y in [0, 0.9).
        // It then schedules itself again after 4.5 seconds, so the mark keeps moving until the
        // view is destroyed.
        movingWM = Runnable {
            val waterMarkImage = WatermarkImage(waterMarkBitmap)
                    .setPositionX(Random.nextDouble(0.8))
                    .setPositionY(Random.nextDouble(0.9))
                    .setImageAlpha(255)


            // A fresh transparent bitmap sized to the player view, so each run shows only the new
            // mark, not the previous one.
            val mutableBitmap =  Bitmap.createBitmap(playerView.width, playerView.height, Bitmap.Config.ARGB_8888)
            WatermarkBuilder
                    .create(context, mutableBitmap)
                    .loadWatermarkImage(waterMarkImage)
                    .watermark
                    .setToImageView(imageView)
            handler.postDelayed(movingWM, 4500)
        }

        (activity as? AppCompatActivity)?.let {
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        progressBar = view.findViewById(R.id.progress)

        initRecyclerView(view)

        playerView = view.findViewById(R.id.zoom_player_view)
        initFullscreenButton(view)

        // The initial height follows the same rule as onConfigurationChanged, except that
        // landscape uses MATCH_PARENT.
        context?.let {
            val heightLayoutParams = playerView.layoutParams
            val orientation = it.resources.configuration.orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                heightLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                heightLayoutParams.height = PORTRAIT_CAMERA_HEIGHT_DP.toInt().dip(resources).toInt()
            }
            playerView.layoutParams = heightLayoutParams
        }

        // Runs after playerView is assigned, because the watermark runnable reads its size.
        showWaterMark()
    }

    private fun showWaterMark() {
        // With no watermark uri in settings, nothing is drawn. A bitmap kept from an earlier view
        // is reused without a new download.
        settingRepository.watermark?.let { uri ->
            if (waterMarkBitmap != null) {
                handler.post(movingWM)
                return
            }

            Picasso.Builder(requireContext())
                    .downloader(OkHttp3Downloader(okHttpClient))
                    .build().load(uri)
                    .into(object : com.squareup.picasso.Target {
                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            Log.d(TAG, "onPrepareLoad")
                        }

                        // A failed load is only logged, so the watermark loop never starts.
                        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                            Log.d(TAG, "onBitmapFailed ${e?.message}")
                        }

                        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                            // The bitmap is kept so later views skip the download.
                            waterMarkBitmap = bitmap
                            handler.post(movingWM)
                        }
                    }.also { watermarkTarget = it })
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart and onResume both check for null, so only the first of them to run builds a
        // player.
        if (player == null) {
            currentCameraUri?.let { setupPlayer(it, null) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (player == null) {
            currentCameraUri?.let { setupPlayer(it, null) }
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * With no player it only clears the field; setting player to null lets onStart and onResume
     * rebuild.
     */
    fun releasePlayer() {
        player?.let {
            it.stop()
            it.release()
            playerView.player = null
        }
        player = null
    }

    private val listener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            // The spinner is visible only while buffering and is hidden in every other state.
            progressBar.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            if(state == Player.STATE_IDLE){
                // In the idle state, shown controls hide after 2 seconds.
                playerView.setControllerShowTimeoutMs(2000);
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the uri is saved, not the record. After a restore, the observer takes the seek's
        // record from the searched or first entry.
        outState.putString(CURRENT_POSITION, currentCameraUri)
    }
    companion object {
        private const val PORTRAIT_CAMERA_HEIGHT_DP =  200F
        /**
         * 15 minutes in milliseconds (900000), the upper bound for a seek in setupPlayer.
         */
        const val MILLS_IN_VIDEO = (1000 * 60 * 15)
        const val CAMERA_ID_EXTRA = "CAMERA_ID_EXTRA"
        const val DATE_RECORD_EXTRA = "DATE_RECORD_EXTRA"
        const val CURRENT_POSITION = "currentPosition"
        private const val TAG = "RecordsFragment"
    }
}
