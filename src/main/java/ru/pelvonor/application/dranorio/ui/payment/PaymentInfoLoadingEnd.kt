/*
 * Clears the loading flag when the payment info flow ends. The nullable Throwable matches the
 * action shape of Flow.onCompletion.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.PaymentInfo

//загрузка контента завершилась
private class PaymentInfoLoadingEnd(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<PaymentInfo>>,
        e: Throwable?
    ) {
        // The flag is set whatever e holds, so a failed load also ends loading.
        viewModel.isLoading.value = false
    }
}
