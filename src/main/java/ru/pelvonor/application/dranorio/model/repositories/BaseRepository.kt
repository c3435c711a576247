/*
 * Turns failing remote calls into typed domain errors. wrapRequest runs a suspending request
 * inside a cold Flow on the IO dispatcher and emits its single result. Any HttpException it
 * catches goes to handleHttpException, which reads the error body as a SimpleResponse and throws
 * an error chosen by its status string. Other throwables pass through unchanged.
 */
package ru.pelvonor.application.dranorio.model.repositories

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import ru.dranorio.domain.api.MaxSessionsReached
import ru.dranorio.domain.api.NeedUploadDocumentsError
import ru.dranorio.domain.api.NoLocationError
import ru.dranorio.domain.api.NoPasswordError
import ru.dranorio.domain.api.ServerError
import ru.dranorio.domain.api.UserExistsError
import ru.dranorio.domain.api.WrongDeviceError
import ru.dranorio.domain.api.WrongLocationError
import ru.dranorio.domain.api.WrongSessionError
import ru.dranorio.domain.model.SimpleResponse

interface BaseRepository {

    /**
     * Never returns normally: it ends by throwing either a mapped error or the original exception.
     */
    fun handleHttpException(exception: HttpException) {
        val statusCode = exception.code()
        // The body is parsed so that the server's status string, and not just the HTTP code,
        // decides which error is thrown.
        val response: SimpleResponse = kotlin.runCatching {
            Gson().fromJson(
                exception.response()?.errorBody()?.charStream(),
                SimpleResponse::class.java,
            )
        }.getOrElse {
            // If there is no error body or it is not valid JSON, the original HttpException is
            // rethrown unchanged.
            throw exception
        }
        // Three session statuses map to one WrongSessionError. Any other status becomes a
        // ServerError holding the HTTP code, the first error message (null if the list is empty)
        // and the status itself; for example, code 500 with status "X" and errors ["a","b"] gives
        // ServerError(500, "a", "X").
        throw when (response.status) {
            "NEED_UPLOAD_DOCUMENTS" -> NeedUploadDocumentsError()
            "USER_EXIST" -> UserExistsError()
            "WRONG_DEVICE" -> WrongDeviceError()
            "MAX_SESSION_REACHED" -> MaxSessionsReached()
            "MISSING_TOKEN", "WRONG_SESSION", "SESSION_EXPIRED" -> WrongSessionError()
            "NO_PASSWORD" -> NoPasswordError()
            "WRONG_LOCATION" -> WrongLocationError()
            "NO_LOCATION" -> NoLocationError()
            else -> ServerError(
                statusCode,
                response.error.firstOrNull(),
                response.status
            )
        }
    }

    /**
     * Each collection runs the request once and emits one value. flowOn moves both the call and
     * the error mapping onto Dispatchers.IO, while the collector keeps its own context.
     */
    fun <T> wrapRequest(request: suspend () -> T): Flow<T> = flow {
        try {
            emit(request())
        } catch (exception: Throwable) {
            when (exception) {
                is HttpException -> handleHttpException(exception)
                else -> throw exception
            }
        }
    }.flowOn(Dispatchers.IO)
}
