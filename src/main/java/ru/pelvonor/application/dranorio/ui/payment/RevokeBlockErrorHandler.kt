/*
 * Handles a failure from the block-revoking flow by turning the throwable into a readable message
 * through the resource manager and storing it as the view model's error message.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Block

internal class RevokeBlockErrorHandler(private val model: PaymentViewModel) {

    suspend operator fun invoke(collector: FlowCollector<BaseResponse<Block>>, e: Throwable) {
        model.errorMessage.value = with(model) { e.userMessage(resourceManager) }
    }
}
