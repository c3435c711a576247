/*
 * OkHttp interceptor that turns every unsuccessful reply into a thrown IOException subtype, so
 * callers catch typed errors instead of reading error bodies. It parses the error body into
 * SimpleResponse and picks the exception from its status string, falling back to ServerError.
 */
package ru.dranorio.domain.api

import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ru.dranorio.domain.model.SimpleResponse

class ServerErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        val code = response.code
        // Successful replies, codes 200 to 299, pass through with their body unread.
        if (!response.isSuccessful) {
            // runCatching absorbs any read or parse failure, such as a malformed body, so the
            // branching below always has a result to inspect.
            val parseResponse = runCatching {
                Gson().fromJson(response.body?.charStream(), SimpleResponse::class.java)
            }

            val exception: IOException = when {
                parseResponse.isFailure -> ServerError(code)

                // an empty error body parses to null
                parseResponse.getOrNull() == null -> ServerError(code)

                else -> {
                    val httpResponse = parseResponse.getOrThrow()
                    // MISSING_TOKEN and WRONG_SESSION both map to WrongSessionError. Any other
                    // status becomes a ServerError that keeps the HTTP code, the status and the
                    // first error text, or null if there is none. For example, a 400 reply whose
                    // error holds "bad phone" gives ServerError(400, "bad phone", status).
                    when (httpResponse.status) {
                        "USER_EXIST" -> UserExistsError()
                        "MAX_SESSION_REACHED" -> MaxSessionsReached()
                        "MISSING_TOKEN" -> WrongSessionError()
                        "WRONG_SESSION" -> WrongSessionError()
                        "WRONG_DEVICE" -> WrongDeviceError()
                        "NO_LOCATION" -> NoLocationError()
                        "WRONG_LOCATION" -> WrongLocationError()
                        "NO_PASSWORD" -> NoPasswordError()
                        "NEED_UPLOAD_DOCUMENTS" -> NeedUploadDocumentsError()

                        else -> ServerError(
                            code = code,
                            errorMessage = httpResponse.error.firstOrNull(),
                            status = httpResponse.status
                        )
                    }
                }
            }
            // The response is not handed on, so it is closed here to release its connection before
            // the throw.
            response.close()
            throw exception
        } else return response
    }
}
