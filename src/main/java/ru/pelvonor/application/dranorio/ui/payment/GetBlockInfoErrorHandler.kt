/*
 * Converts a block-info failure into a user-facing message built by the view model's userMessage
 * with its resourceManager, and stores it in errorMessage; its type matches a Flow.catch action.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.BlockInfoResponse

class GetBlockInfoErrorHandler(private val model: PaymentViewModel) :
    suspend FlowCollector<BaseResponse<BlockInfoResponse>>.(Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<BaseResponse<BlockInfoResponse>>,
        throwable: Throwable
    ) {
        model.errorMessage.value = model.userMessage(throwable, model.resourceManager)
    }
}
