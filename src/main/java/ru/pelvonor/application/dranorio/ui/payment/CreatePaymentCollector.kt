/*
 * Handles a created payment: when a card was given it fires paymentPassedEvent, otherwise it
 * stores the response data in paymentData.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.PaymentResponse

class CreatePaymentCollector(private val card: Int?, private val model: PaymentViewModel) :
    FlowCollector<PaymentResponse> {
    override suspend fun emit(value: PaymentResponse) {
        if (card != null) model.paymentPassedEvent.call()
        else model.paymentData.value = value.data
    }
}
