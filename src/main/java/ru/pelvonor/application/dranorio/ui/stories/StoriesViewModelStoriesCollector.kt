/*
 * Splits an incoming stories response into categories whose records end today and categories whose
 * records end on any other day. Both results are published as one pair, together with the isNeedWb
 * flag. Each category is copied with a filtered record list, and copies left with no records are
 * dropped.
 */
package ru.pelvonor.application.dranorio.ui.stories

import android.text.format.DateUtils
import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.StoriesData
import ru.dranorio.domain.model.StoryCategory

class StoriesViewModelStoriesCollector(
    private val model: StoriesViewModel
) : FlowCollector<BaseResponse<StoriesData>> {
    override suspend fun emit(value: BaseResponse<StoriesData>) {
        if (value.data.stories.isNotEmpty()) {
            // Records ending today stay here and all others go to yesterdayStories, so none lands
            // in both.
            val todayStories = value.data.stories.map { item ->
                item.copy(records = item.records.filter { rec ->
                    val dateMillisec = rec.dateEnd * 1000
                    // The product above turns dateEnd seconds into milliseconds for isToday, which
                    // compares against the device's current local date.
                    DateUtils.isToday(dateMillisec)
                })
            }.filter { it.records.isNotEmpty() }
            val yesterdayStories = value.data.stories.map { item ->
                item.copy(records = item.records.filter { rec ->
                    val dateMillisec = rec.dateEnd * 1000
                    // Any end not on today's local date lands here, whether it is in the past or
                    // the future.
                    DateUtils.isToday(dateMillisec).not()
                })
            }.filter { it.records.isNotEmpty() }
            // Example: one category with records A and B, where only A ends today, yields a copy
            // holding A in the first list and a copy holding B in the second.
            model.stories.value = todayStories to yesterdayStories
            // False only when todayStories has entries and yesterdayStories is empty.
            model.isNeedWb.value = !((todayStories.isNotEmpty() || yesterdayStories.isNotEmpty())
                    && yesterdayStories.isEmpty())
        } else {
            // A non-empty category list whose records are all empty also ends with two empty lists
            // and isNeedWb true, through the formula above.
            model.stories.value = emptyList<StoryCategory>() to emptyList()
            model.isNeedWb.value = true
        }
    }
}
