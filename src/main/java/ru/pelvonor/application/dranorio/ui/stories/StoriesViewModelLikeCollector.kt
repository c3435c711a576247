/*
 * When a like request emits any response, reloads the stories through the model's getStories and
 * never reads the response itself.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

class StoriesViewModelLikeCollector(
    private val model: StoriesViewModel
) : FlowCollector<SimpleResponse> {
    override suspend fun emit(value: SimpleResponse) {
        model.getStories()
    }
}
