/*
 * Declares Retrofit suspend calls that read from and post to the trial endpoint, each returning
 * TrialResponse.
 */
package ru.dranorio.domain.api

import retrofit2.http.GET
import retrofit2.http.POST

import ru.dranorio.domain.model.TrialResponse

interface TrialApi {
    @GET("trial")
    suspend fun loadTrial(): TrialResponse

    @POST("trial")
    suspend fun sendTrial(): TrialResponse
}
