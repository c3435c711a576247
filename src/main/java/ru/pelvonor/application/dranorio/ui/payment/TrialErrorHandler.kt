/*
 * Turns a failure of the trial flow into a readable message in the shared error state. The
 * collector is not used, and nothing is emitted.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.TrialResponse

//отлавливаем ошибки загрузки бесплатных дней
private class TrialErrorHandler(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<TrialResponse>,
        e: Throwable,
    ) {
        viewModel.errorMessage.value = with(viewModel) { e.userMessage(resourceManager) }
    }
}
