/*
 * Reacts to each emitted add-block response by calling the view model's update, ignoring the
 * response content itself.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Block

class AddBlockCollector(private val model: PaymentViewModel) : FlowCollector<BaseResponse<Block>> {
    override suspend fun emit(value: BaseResponse<Block>) {
        model.update()
    }
}
