/*
 * Clears the loading flag when the trial flow finishes, with or without an error. It writes the
 * same isLoading that the payment info handlers use.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.TrialResponse

//загрузка контента завершилась
private class TrialLoadingEnd(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<TrialResponse>,
        e: Throwable?
    ) {
        viewModel.isLoading.value = false
    }
}
