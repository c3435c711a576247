/*
 * Declares one suspend Retrofit call that posts a MarkReadModalMessageRequest to event/watched,
 * the endpoint CameraApi.markAsWatched also uses.
 */
package ru.dranorio.domain.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.dranorio.domain.model.MarkReadModalMessageRequest
import ru.dranorio.domain.model.SimpleResponse

interface EventApi {

    @POST("event/watched")
    suspend fun markAsWatched(
        @Body
        body: MarkReadModalMessageRequest
    ): SimpleResponse
}
