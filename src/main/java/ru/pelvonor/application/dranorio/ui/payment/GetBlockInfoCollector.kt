/*
 * Publishes the block list from each block-info response into the view model's blockInfo through
 * postValue rather than a direct value assignment.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.BlockInfoResponse

class GetBlockInfoCollector(private val model: PaymentViewModel) :
    FlowCollector<BaseResponse<BlockInfoResponse>> {
    override suspend fun emit(value: BaseResponse<BlockInfoResponse>) {
        model.blockInfo.postValue(value.data.blocks)
    }
}
