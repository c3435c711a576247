/*
 * Declares the Retrofit calls for subscribers, payment info, prices, payment creation, automatic
 * payments, saved cards and rates. Most endpoints appear twice: a plain function returning
 * Deferred<Response<...>> that the caller awaits, and a suspend twin ending in 1 that returns the
 * decoded body. Each pair shares its path, HTTP method and parameters, so the server receives the
 * same request either way.
 */
package ru.dranorio.domain.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.LocationIsEnabledData
import ru.dranorio.domain.model.PaymentInfo
import ru.dranorio.domain.model.PaymentPriceResponse
import ru.dranorio.domain.model.PaymentRequest
import ru.dranorio.domain.model.PaymentResponse
import ru.dranorio.domain.model.RateResponse
import ru.dranorio.domain.model.RepeatData
import ru.dranorio.domain.model.RepeatPaymentResponse
import ru.dranorio.domain.model.SendCityRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.SubscribersData

interface PaymentApi {

    /**
     * Switching a subscriber on or off uses GET with the id in the path. The off variants below
     * mirror this pair.
     */
    @GET("subscriber/{id}/switch/on")
    fun enableSubscriber(@Path("id") id: String): Deferred<Response<SimpleResponse>>

    @GET("subscriber/{id}/switch/on")
    suspend fun enableSubscriber1(@Path("id") id: String): SimpleResponse

    /**
     * The phone number travels as a query parameter, and the POST has no body.
     */
    @POST("subscriber/add")
    fun addNewSubscriber(@Query("phone") phoneNumber: String): Deferred<Response<SimpleResponse>>

    @POST("subscriber/add")
    suspend fun addNewSubscriber1(@Query("phone") phoneNumber: String): SimpleResponse

    @GET("subscriber/{id}/switch/off")
    fun disableSubscriber(@Path("id") id: String): Deferred<Response<SimpleResponse>>

    @GET("subscriber/{id}/switch/off")
    suspend fun disableSubscriber1(@Path("id") id: String): SimpleResponse

    @GET("pay/info")
    fun getPaymentInfo() : Deferred<Response<BaseResponse<PaymentInfo>>>

    @GET("pay/info")
    suspend fun getPaymentInfo1() : BaseResponse<PaymentInfo>

    @GET("location/info/access/{id}")
    fun getLocationIsEnabled(@Path("id") id: String): BaseResponse<LocationIsEnabledData>

    @GET("pay/price")
    fun getPrice(): Deferred<Response<PaymentPriceResponse>>

    @POST("pay/create")
    fun createPayment(@Body body: PaymentRequest): Deferred<Response<PaymentResponse>>

    @POST("pay/create")
    suspend fun createPayment1(@Body body: PaymentRequest): PaymentResponse

    @DELETE("pay/repeat")
    fun disableAutoPayment(): Deferred<Response<SimpleResponse>>

    @DELETE("pay/repeat")
    suspend fun disableAutoPayment1(): SimpleResponse

    /**
     * The two variants decode the same reply into different types: RepeatPaymentResponse here and
     * BaseResponse<RepeatData> in checkAutoPayment1.
     */
    @GET("pay/repeat")
    fun checkAutoPayment(): Deferred<Response<RepeatPaymentResponse>>

    @GET("pay/repeat")
    suspend fun checkAutoPayment1(): BaseResponse<RepeatData>

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segments of
     * the base URL, which the other calls keep, are dropped.
     */
    @POST("/user/delete-card")
    suspend fun forgetCard(
        @Body
        requestBody: SendCityRequest
    ): SimpleResponse

    @GET("subscriber/list")
    suspend fun getSubscribers(): BaseResponse<SubscribersData>

    @GET("rate/list")
    suspend fun getRateList(): BaseResponse<RateResponse>

}
