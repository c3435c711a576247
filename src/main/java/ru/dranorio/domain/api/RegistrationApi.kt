/*
 * Declares the Retrofit calls for phone registration: requesting an SMS code, confirming it,
 * setting a password and checking the device id. Code confirmation and password creation both
 * return TokenData inside BaseResponse.
 */
package ru.dranorio.domain.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.CheckDeviceIdRequest
import ru.dranorio.domain.model.CheckDeviceIdResponse
import ru.dranorio.domain.model.ConfirmCodeRequest
import ru.dranorio.domain.model.ReceiveCodeRequest
import ru.dranorio.domain.model.SetPasswordRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.TokenData

interface RegistrationApi {

    @POST("auth/sms_code")
    suspend fun sendSmsCode(@Body body: ReceiveCodeRequest): SimpleResponse

    @POST("auth/sms_code/confirm")
    suspend fun confirmSmsCode(@Body body: ConfirmCodeRequest): BaseResponse<TokenData>

    @POST("auth/password")
    suspend fun createPassword(@Body body: SetPasswordRequest): BaseResponse<TokenData>

    /**
     * Hits the same user/deviceid endpoint as AuthApi.checkDeviceIdAsync, with the same request
     * and response types.
     */
    @POST("user/deviceid")
    suspend fun checkDeviceId(@Body checkDeviceIdRequest: CheckDeviceIdRequest): BaseResponse<CheckDeviceIdResponse>
}
