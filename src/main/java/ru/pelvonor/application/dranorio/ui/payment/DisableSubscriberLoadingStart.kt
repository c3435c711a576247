/*
 * Sets the view model's loading flag as the disable-subscriber flow starts; its type matches a
 * Flow.onStart action.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

class DisableSubscriberLoadingStart(private val model: PaymentViewModel) :
    suspend FlowCollector<SimpleResponse>.() -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<SimpleResponse>) {
        model.isLoading.value = true
    }
}
