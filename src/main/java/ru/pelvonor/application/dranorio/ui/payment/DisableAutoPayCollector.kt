/*
 * Asks the view model to re-check auto-payment state after each disable-auto-pay response,
 * ignoring the response contents.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

class DisableAutoPayCollector(private val model: PaymentViewModel) : FlowCollector<SimpleResponse> {
    override suspend fun emit(value: SimpleResponse) {
        model.checkAutoPayment()
    }
}
