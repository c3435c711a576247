/*
 * Declares three suspend Retrofit calls that fetch block info and add or revoke a block, each
 * decoded into a BaseResponse wrapper.
 */
package ru.dranorio.domain.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Block
import ru.dranorio.domain.model.BlockInfoResponse

interface BlockApi {

    @GET("block/info")
    suspend fun fetchBlockInfo(): BaseResponse<BlockInfoResponse>

    @POST("block/add")
    suspend fun addBlock(): BaseResponse<Block>

    /**
     * The id is substituted into the URL path; no body is sent.
     */
    @POST("block/revoke/{id}")
    suspend fun revokeBlock(@Path("id") id: Int): BaseResponse<Block>
}
