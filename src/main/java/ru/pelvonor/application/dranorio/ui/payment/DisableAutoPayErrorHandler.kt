/*
 * Turns a failure from the disable-auto-pay flow into a user-facing message in the view model's
 * errorMessage; its type matches the action that Flow.catch takes.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

class DisableAutoPayErrorHandler(private val model: PaymentViewModel) :
    suspend FlowCollector<SimpleResponse>.(Throwable) -> Unit {
    override suspend operator fun invoke(
        flowCollector: FlowCollector<SimpleResponse>,
        throwable: Throwable
    ) {
        model.errorMessage.value = model.userMessage(throwable, model.resourceManager)
    }
}
