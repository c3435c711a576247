/*
 * Refreshes payment info through the view model after each successful enable-subscriber response,
 * ignoring the response contents.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

class EnableSubscriberCollector(private val model: PaymentViewModel) :
    FlowCollector<SimpleResponse> {
    override suspend fun emit(value: SimpleResponse) {
        model.getPaymentInfo()
    }
}
