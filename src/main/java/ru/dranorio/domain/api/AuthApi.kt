/*
 * Declares the Retrofit calls for login, session checks, device confirmation and push token
 * upload, each resolved against the client's base URL. Methods that return Deferred<Response<...>>
 * hand back a handle the caller awaits, and the HTTP status stays readable. The suspend methods
 * return only the decoded body.
 */
package ru.dranorio.domain.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.CheckDeviceIdRequest
import ru.dranorio.domain.model.CheckDeviceIdResponse
import ru.dranorio.domain.model.ConfirmDeviceIdSmsCodeRequest
import ru.dranorio.domain.model.ConfirmRequest
import ru.dranorio.domain.model.LoginRequest
import ru.dranorio.domain.model.PushRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.TokenData
import ru.dranorio.domain.model.TokenResponse

interface AuthApi {

    @POST("auth/confirm")
    fun confirmAsync(
        @Body
        body: ConfirmRequest,
    ): Deferred<Response<TokenResponse>>

    /**
     * Shares the auth/session path with removeSession, which uses DELETE instead of GET.
     */
    @GET("auth/session")
    suspend fun isSessionValid(): BaseResponse<TokenData>

    /**
     * The result is nullable, so callers must handle a missing TokenResponse.
     */
    @POST("auth/login")
    suspend fun login(@Body loginRequest: LoginRequest): TokenResponse?

    @DELETE("auth/session")
    suspend fun removeSession(): SimpleResponse?

    @POST("user/deviceid")
    suspend fun checkDeviceIdAsync(@Body checkDeviceIdRequest: CheckDeviceIdRequest): BaseResponse<CheckDeviceIdResponse>

    /**
     * Takes the same CheckDeviceIdRequest body as checkDeviceIdAsync. confirmDeviceIdSmsCode posts
     * a ConfirmDeviceIdSmsCodeRequest to the sibling confirm path.
     */
    @POST("user/deviceid/sms/request")
    fun requestConfirmDeviceIdSms(@Body body: CheckDeviceIdRequest): Deferred<Response<SimpleResponse>>

    @POST("user/deviceid/sms/confirm")
    fun confirmDeviceIdSmsCode(@Body body: ConfirmDeviceIdSmsCodeRequest): Deferred<Response<SimpleResponse>>

    @POST("push")
    suspend fun sendFirebaseToken(@Body body: PushRequest): SimpleResponse
}
