/*
 * Declares two suspend Retrofit calls, one that reads the children list and one that posts an
 * UpdateChildrenRequest, both decoded without a BaseResponse wrapper.
 */
package ru.dranorio.domain.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.dranorio.domain.model.ChildrenResponse
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.UpdateChildrenRequest

interface ChildrenApi {

    @GET("children/list")
    suspend fun getChildren(): ChildrenResponse

    @POST("children/update")
    suspend fun updateChildren(@Body body: UpdateChildrenRequest): SimpleResponse
}
