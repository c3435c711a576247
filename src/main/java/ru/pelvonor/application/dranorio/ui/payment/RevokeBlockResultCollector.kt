/*
 * Reacts to each response from the block-revoking flow by calling the view model's update,
 * whatever the response contains.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Block

internal class RevokeBlockResultCollector(private val model: PaymentViewModel) : FlowCollector<BaseResponse<Block>> {
    override suspend fun emit(value: BaseResponse<Block>) {
        model.update()
    }
}
