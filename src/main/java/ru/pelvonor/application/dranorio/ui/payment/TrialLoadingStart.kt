/*
 * Raises the shared loading flag when the trial flow starts. The collector argument is not used.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.TrialResponse

//загрузка контента началась
private class TrialLoadingStart(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(collector: FlowCollector<TrialResponse>) {
        viewModel.isLoading.value = true
    }
}
