/*
 * A flow collector for nullable block responses that uses each emission only as a signal: it
 * ignores the value, null included, posts OK to the model's state and then reloads stories through
 * getStories.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Block

internal class StoriesViewModelRevokeBlockCollector(private val model: StoriesViewModel) :
    FlowCollector<BaseResponse<Block>?> {

    override suspend fun emit(value: BaseResponse<Block>?) {
        model.state.postValue(StateProfileEnum.OK)
        model.getStories() // trigger update
    }
}
