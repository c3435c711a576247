/*
 * Copies the wildberriesEnabled setting from each fetched settings response into the view model's
 * isNeedWb flag, so later emissions overwrite earlier ones.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SettingsResponse

class FetchSettingsCollector(private val model: PaymentViewModel) :
    FlowCollector<BaseResponse<SettingsResponse>> {
    override suspend fun emit(value: BaseResponse<SettingsResponse>) {
        model.isNeedWb.value = value.data.settings.wildberriesEnabled
    }
}
