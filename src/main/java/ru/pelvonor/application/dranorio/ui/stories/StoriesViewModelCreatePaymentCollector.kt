/*
 * Handles each payment response from the flow: when a card was given, it fires the payment-passed
 * event; otherwise it publishes the response data as payment data.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.PaymentResponse

internal class StoriesViewModelCreatePaymentCollector(
    val card: Int?,
    val viewModel: StoriesViewModel
) : FlowCollector<PaymentResponse> {

    override suspend fun emit(response: PaymentResponse) {
        if (card != null) viewModel.paymentPassedEvent.call()
        else viewModel.paymentData.value = response.data
    }
}
