/*
 * Turns a failed settings fetch into a user-facing message in the view model's error state;
 * isNeedWb is not touched here, so it keeps its previous value.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SettingsResponse

private class FetchSettingsError(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<SettingsResponse>>,
        e: Throwable
    ) {
        viewModel.errorMessage.value = with(viewModel) { e.userMessage(viewModel.resourceManager) }
    }
}
