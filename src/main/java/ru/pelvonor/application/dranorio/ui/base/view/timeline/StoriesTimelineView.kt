package ru.pelvonor.application.dranorio.ui.base.view.timeline

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.dranorio.domain.model.StoryRecord

/**
 * A row of equal-width progress bars, one per story, separated by fixed gaps.
 */
class StoriesTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val progressViews = mutableListOf<TimelineProgressView>()
    var current = 0
        set(value) {
            // Before any bars exist, or when the new index is past the end, assignments are
            // ignored and the value stays unchanged.
            if (value >= progressViews.size) return
            // The bar being left, if this row still has it, is shown fully filled, and the newly
            // selected one is reset to empty.
            progressViews.getOrNull(field)?.setWatched()
            progressViews[value].clearProgress()
            field = value
        }

    init {
        orientation = HORIZONTAL
    }

    private fun getDivider() =
        View(context).apply {
            // An 8 px transparent gap, since LayoutParams widths are in pixels.
            layoutParams = LayoutParams(8, LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

    fun setProgress(progress: Int) = progressViews[current].setProgress(progress)

    fun initTimeline(stories: List<StoryRecord>) {
        removeAllViewsInLayout()
        progressViews.clear()
        // A divider is added only before bars after the first, so N stories give N-1 gaps.
        stories.forEachIndexed { index, storyRecord ->
            if (index != 0)
                addView(getDivider())
            progressViews.add(
                TimelineProgressView(context, watched = storyRecord.watched).apply {
                    // Width 0 with weight 1 makes every bar take an equal share of the space left
                    // after the gaps.
                    layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1F)
                }
            )
            addView(progressViews.last())
        }
    }
}
