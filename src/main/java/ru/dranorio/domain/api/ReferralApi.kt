/*
 * Declares two suspend Retrofit calls on promo/referral: a GET that loads ReferralData and a POST
 * that sends a ReferralRequest.
 */
package ru.dranorio.domain.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.ReferralData
import ru.dranorio.domain.model.ReferralRequest
import ru.dranorio.domain.model.SimpleResponse

interface ReferralApi {

    @GET("promo/referral")
    suspend fun loadReferral1(): BaseResponse<ReferralData>

    @POST("promo/referral")
    suspend fun sendReferral1(@Body body: ReferralRequest): SimpleResponse
}
