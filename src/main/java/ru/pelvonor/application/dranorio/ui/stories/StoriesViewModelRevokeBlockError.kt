/*
 * A catch-style handler for a flow of block responses that ignores the collector, turns the
 * throwable into a user message with the model's resourceManager, and assigns it to errorMessage.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Block

internal class StoriesViewModelRevokeBlockError(private val model: StoriesViewModel) :
    suspend (FlowCollector<BaseResponse<Block>>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<BaseResponse<Block>>, error: Throwable) {
        model.errorMessage.value = model.userMessage(error, model.resourceManager)
    }
}
