/*
 * Declares the Retrofit calls for onboarding, polls, modal messages, user data, help requests,
 * document upload and FAQ. Only onboarding returns a Deferred<Response<...>> that the caller
 * awaits. The rest suspend and return the decoded body, some wrapped in BaseResponse and some not.
 */
package ru.dranorio.domain.api

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dranorio.domain.model.AnswerQuestionRequest
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.CheckDocumentData
import ru.dranorio.domain.model.FaqData
import ru.dranorio.domain.model.MarkReadModalMessageRequest
import ru.dranorio.domain.model.ModalMessageResponse
import ru.dranorio.domain.model.OnboardingResponse
import ru.dranorio.domain.model.PollDetailResponse
import ru.dranorio.domain.model.PollsList
import ru.dranorio.domain.model.RequestHelpRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.UserData

interface DataApi {

    @GET("onboard/android")
    fun onboarding(): Deferred<Response<OnboardingResponse>>

    /**
     * Both ids fill URL path segments with the user id first, so swapping the arguments requests a
     * different resource.
     */
    @GET("poll/activePoll/{user_id}/{poll_id}")
    suspend fun getDetailPoll(
        @Path("user_id") userId: Int,
        @Path("poll_id") pollId: Int,
    ): PollDetailResponse

    /**
     * Posts to the same message/inform path that getModalMessage reads with GET.
     */
    @POST("message/inform")
    suspend fun markReadModalMessage(
        @Body
        body: MarkReadModalMessageRequest,
    ): ModalMessageResponse

    /**
     * The result is nullable, so callers must handle the case where no modal message is decoded.
     */
    @GET("message/inform")
    suspend fun getModalMessage(): ModalMessageResponse?

    @GET("poll/filter")
    suspend fun getActivePolls(
        @Query("public") isPublic: Int = 1
    ): BaseResponse<PollsList>

    @GET("user")
    suspend fun getUser(): BaseResponse<UserData>

    @POST("feedback/message/legalsupport")
    suspend fun requestHelp(@Body requestBody: RequestHelpRequest): SimpleResponse

    /**
     * Takes a raw OkHttp RequestBody, which Retrofit sends as it is without a converter, so the
     * caller supplies the content and its media type. uploadBirthCert works the same way.
     */
    @POST("auth/documents/passport")
    suspend fun uploadPassport(@Body body: RequestBody): SimpleResponse

    @POST("auth/documents/birthCert")
    suspend fun uploadBirthCert(@Body body: RequestBody): SimpleResponse

    @GET("auth/documents/check")
    suspend fun checkDocuments(): BaseResponse<CheckDocumentData>

    /**
     * The reply is a SimpleResponse nested inside BaseResponse, unlike the other posts here.
     */
    @POST("poll/answer")
    suspend fun answerPollQuestion(@Body body: AnswerQuestionRequest): BaseResponse<SimpleResponse>

    @GET("info/faq")
    suspend fun getFaq(): BaseResponse<FaqData>
}
