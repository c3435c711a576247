/*
 * Declares one suspend Retrofit call that loads service settings wrapped in BaseResponse.
 */
package ru.dranorio.domain.api

import retrofit2.http.GET
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SettingsResponse

interface ServiceApi {

    @GET("service/settings")
    suspend fun loadSettings(): BaseResponse<SettingsResponse>

}
