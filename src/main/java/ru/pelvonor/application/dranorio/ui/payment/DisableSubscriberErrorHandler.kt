/*
 * Converts a disable-subscriber failure into a user-facing message stored in the view model's
 * errorMessage, matching the shape of a Flow.catch action.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

class DisableSubscriberErrorHandler(private val model: PaymentViewModel) :
    suspend FlowCollector<SimpleResponse>.(Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<SimpleResponse>, throwable: Throwable) {
        model.errorMessage.value = model.userMessage(throwable, model.resourceManager)
    }
}
