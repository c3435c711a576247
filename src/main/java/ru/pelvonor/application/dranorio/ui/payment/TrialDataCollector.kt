/*
 * Stores the data of each trial response in the view model's trialData. A later emission replaces
 * the earlier value.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.TrialResponse

//бесплатные дни загрузились
private class TrialDataCollector(private val viewModel: PaymentViewModel) :
    FlowCollector<TrialResponse> {
    override suspend fun emit(value: TrialResponse) {
        viewModel.trialData.value = value.data
    }

}
