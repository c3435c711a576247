/*
 * Declares the Retrofit calls for listing stories and for marking a story watched, liked or
 * disliked. The three marking calls post the same MarkReadModalMessageRequest body type and return
 * SimpleResponse, differing only in path.
 */
package ru.dranorio.domain.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.MarkReadModalMessageRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.StoriesData

interface StoriesApi {

    @GET("story/list")
    suspend fun getStories(): BaseResponse<StoriesData>

    @POST("story/watched")
    suspend fun markAsWatched(
        @Body
        body: MarkReadModalMessageRequest
    ): SimpleResponse

    @POST("story/like")
    suspend fun likeRecord(
        @Body
        body: MarkReadModalMessageRequest
    ): SimpleResponse

    @POST("story/dislike")
    suspend fun dislikeRecord(
        @Body
        body: MarkReadModalMessageRequest
    ): SimpleResponse

}
