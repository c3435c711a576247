/*
 * Copies the repeat flag from each emitted response's data into isAutoPaymentOn, so the latest
 * emission sets the shown state.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.RepeatData

class CheckAutoPaymentCollector(private val model: PaymentViewModel) : FlowCollector<BaseResponse<RepeatData>> {
    override suspend fun emit(value: BaseResponse<RepeatData>) {
        model.isAutoPaymentOn.value = value.data.repeat
    }
}
