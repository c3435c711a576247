/*
 * Copies the wildberriesEnabled setting from each settings response into the view model's isNeedWb
 * flag, so each later response replaces the value set by an earlier one.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SettingsResponse

internal class StoriesViewModelFetchSettingsCollector(
    val viewModel: StoriesViewModel
) : FlowCollector<BaseResponse<SettingsResponse>> {

    override suspend fun emit(response: BaseResponse<SettingsResponse>) {
        val wildberriesEnabled = response.data.settings.wildberriesEnabled
        viewModel.isNeedWb.value = wildberriesEnabled
    }
}
