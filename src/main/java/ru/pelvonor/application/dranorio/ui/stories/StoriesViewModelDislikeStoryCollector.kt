/*
 * Ignores the content of each dislike response and only starts a fresh load of the stories, so the
 * shown list is refetched after every dislike.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

private class StoriesViewModelDislikeStoryCollector(
    val viewModel: StoriesViewModel
) : FlowCollector<SimpleResponse> {

    override suspend fun emit(response: SimpleResponse) {
        viewModel.getStories()
    }
}
