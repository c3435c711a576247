/*
 * Raises the loading flag when the payment info flow starts. Its shape matches the action of
 * Flow.onStart.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.PaymentInfo

//загрузка контента началась
private class PaymentInfoLoadingStart(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<PaymentInfo>>) {
        // The trial handlers share this isLoading, so whichever flow finishes first clears it.
        viewModel.isLoading.value = true
    }
}
