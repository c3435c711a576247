/*
 * Exposes the BlockApi block endpoints as flows. Each call goes through wrapRequest, so it runs on
 * the IO dispatcher and HTTP failures surface as the typed errors from BaseRepository.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dranorio.domain.api.BlockApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Block
import ru.dranorio.domain.model.BlockInfoResponse

class BlockRepository @Inject constructor(
    private val blockApi: BlockApi,
) : BaseRepository {

    fun fetchBlockInfo(): Flow<BaseResponse<BlockInfoResponse>> =
        wrapRequest { blockApi.fetchBlockInfo() }

    fun addBlock(): Flow<BaseResponse<Block>> =
        wrapRequest { blockApi.addBlock() }

    /**
     * Nothing is sent until the returned flow is collected, and each new collection sends the
     * request again.
     */
    fun revokeBlock(id: Int): Flow<BaseResponse<Block>> =
        wrapRequest { blockApi.revokeBlock(id) }

}
