/*
 * Copies a feature flag from each fetched settings response into the view model's isNeedWb state,
 * so a later emission overwrites an earlier one.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SettingsResponse

private class FetchSettingsCollector(private val viewModel: ProfileViewModel): FlowCollector<BaseResponse<SettingsResponse>> {
    override suspend fun emit(value: BaseResponse<SettingsResponse>) {
        viewModel.isNeedWb.value = value.data.settings.wildberriesEnabled
    }
}
