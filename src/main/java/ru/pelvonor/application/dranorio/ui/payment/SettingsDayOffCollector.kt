/*
 * Reads today's date type from the settings response and sets the view model's day-off flag from
 * it.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SettingsResponse

//день тип загрузился
internal class SettingsDayOffCollector(private val viewModel: PaymentViewModel) :
    FlowCollector<BaseResponse<SettingsResponse>> {
    override suspend fun emit(value: BaseResponse<SettingsResponse>) {
        val dayOff = value.data.settings.todayDateType
        // Only a type of 1 counts as a day off; 0 or any other value sets false.
        viewModel.isDayOff.value = dayOff == 1
    }

}
