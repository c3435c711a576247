/*
 * Turns a failure of the payment info flow into a readable message in the view model's error
 * state. The collector is not used, and nothing is emitted.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.PaymentInfo

//отлавливаем ошибки загрузки тарифов
private class PaymentInfoErrorHandler(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<PaymentInfo>>,
        e: Throwable,
    ) {
        // with(viewModel) brings resourceManager and the view model's members into scope for the
        // userMessage call.
        viewModel.errorMessage.value = with(viewModel) { e.userMessage(resourceManager) }
    }
}
