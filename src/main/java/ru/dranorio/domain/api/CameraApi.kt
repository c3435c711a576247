/*
 * Declares the Retrofit calls for camera lists, status, recordings and events, plus problem
 * reports and watched marks. Every method suspends and returns the decoded body.
 */
package ru.dranorio.domain.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.CamStatus
import ru.dranorio.domain.model.CameraData
import ru.dranorio.domain.model.EventsResponse
import ru.dranorio.domain.model.MarkReadModalMessageRequest
import ru.dranorio.domain.model.MessageResponse
import ru.dranorio.domain.model.ProblemReportRequest
import ru.dranorio.domain.model.RecordData
import ru.dranorio.domain.model.SimpleResponse

interface CameraApi {

    /**
     * Posts to the same event/watched path as EventApi.markAsWatched, with the same body type.
     */
    @POST("event/watched")
    suspend fun markAsWatched(
        @Body
        body: MarkReadModalMessageRequest
    ): SimpleResponse

    @POST("camera/report/problem")
    suspend fun sendProblemReport(
        @Body
        body: ProblemReportRequest
    ): MessageResponse

    @GET("camera/{id}/status")
    suspend fun getCameraStatus(@Path("id") cameraId: Int): BaseResponse<CamStatus>

    /**
     * Retrofit leaves a null date out of the query string, so the request then carries only the
     * camera id.
     */
    @GET("camera/{id}/record")
    suspend fun getRecords(
        @Path("id") id: Int,
        @Query("date") date: Long?
    ): BaseResponse<RecordData>

    /**
     * start and finish are optional query values, and Retrofit omits from the URL whichever one is
     * null.
     */
    @GET("camera/{id}/events")
    suspend fun getCameraEvents(
        @Path("id") cameraId: Int,
        @Query("start") start: Long?,
        @Query("finish") finish: Long?
    ): BaseResponse<EventsResponse>

    @GET("camera/all")
    suspend fun getCameras(): BaseResponse<CameraData>
}
