/*
 * Draws one segment of a story progress row as a light-backed frame with an inner dark bar whose
 * width shows how far the story has played. The timeline row fills the bar it leaves, empties the
 * newly selected one, then feeds it percentages.
 */
package ru.pelvonor.application.dranorio.ui.base.view.timeline

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.pelvonor.application.dranorio.R

class TimelineProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val watched: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr) {

    private val defaultColor = ContextCompat.getColor(context, R.color.light_grey)
    private val progressColor = ContextCompat.getColor(context, R.color.green)
    private val progressView = View(context).apply {
        background = context.getDrawable(R.drawable.bg_stories_indicator_dark)
    }

    init {
        background = context.getDrawable(R.drawable.bg_stories_indicator_light)

        // A watched story starts with a full-width bar; otherwise the bar gets width 1 and is
        // hidden below, so only the light background shows.
        addView(
            progressView,
            ViewGroup.LayoutParams(
                if (watched) ViewGroup.LayoutParams.MATCH_PARENT else 1,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        if (!watched)
            progressView.visibility = View.GONE

    }


    fun setWatched() {
        progressView.visibility = View.VISIBLE
        progressView.layoutParams =
            progressView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
    }

    /**
     * Visibility is restored here because unwatched bars start out GONE, and width 0 keeps the bar
     * empty until setProgress widens it.
     */
    fun clearProgress() {
        progressView.visibility = View.VISIBLE
        progressView.layoutParams =
            progressView.layoutParams.apply {
                width = 0
            }
    }

    /**
     * Multiplies before dividing so integer division only truncates the final pixel count; 40 on a
     * 250 px frame gives 100 px, and before layout the width is 0, so the bar stays empty.
     */
    fun setProgress(percentage: Int) {
        Log.i(TAG, "setProgress: $percentage $width ${progressView.width}")
        val res = (percentage * width) / 100
        Log.i(TAG, "setProgress: $res")
        progressView.layoutParams =
            progressView.layoutParams.apply {
                width = res
            }
    }

    companion object {
        private const val TAG = "TIMELINE_TAG"

    }
}
