/*
 * After a mark-watched response arrives, refreshes stories through model.getStories; the emitted
 * value itself is never read.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

class StoriesViewModelMarkWatchedCollector(
    private val model: StoriesViewModel
) : FlowCollector<SimpleResponse> {
    override suspend fun emit(value: SimpleResponse) {
        model.getStories()
    }
}
