/*
 * Clears the view model's loading flag when the enable-subscriber flow ends; the cause may be
 * null, and the flag is reset either way.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

class EnableSubscriberLoadingEnd(private val model: PaymentViewModel) :
    suspend FlowCollector<SimpleResponse>.(Throwable?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<SimpleResponse>, throwable: Throwable?) {
        model.isLoading.value = false
    }
}
