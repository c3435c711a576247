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
            // Records ending today stay here and all others go to storyStories, so none lands in
            // both.
            val btnStories = value.data.stories.map { item ->
                item.copy(records = item.records.filter { rec ->
                    val dateMillisec = rec.dateEnd * 1000
                    // Today means the device's local calendar day.
                    DateUtils.isToday(dateMillisec)
                })
            }.filter { it.records.isNotEmpty() }
            val storyStories = value.data.stories.map { item ->
                item.copy(records = item.records.filter { rec ->
                    val dateMillisec = rec.dateEnd * 1000
                    DateUtils.isToday(dateMillisec).not()
                })
            }.filter { it.records.isNotEmpty() }
            model.stories.value = btnStories to storyStories
            // False only when btnStories has entries and storyStories is empty.
            model.isNeedWb.value = !((btnStories.isNotEmpty() || storyStories.isNotEmpty())
                    && storyStories.isEmpty())
        } else {
            model.stories.value = emptyList<StoryCategory>() to emptyList()
            model.isNeedWb.value = true
        }
    }
}
