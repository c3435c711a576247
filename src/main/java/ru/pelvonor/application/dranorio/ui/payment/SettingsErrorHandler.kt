/*
 * Reports a failure of the settings flow as a readable message in the view model's shared error
 * state. The collector is not used.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SettingsResponse

//отлавливаем ошибки загрузки день тип
private class SettingsErrorHandler(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<SettingsResponse>>,
        e: Throwable,
    ) {
        // A later error from another flow overwrites this message.
        viewModel.errorMessage.value = with(viewModel) { e.userMessage(resourceManager) }
    }
}
