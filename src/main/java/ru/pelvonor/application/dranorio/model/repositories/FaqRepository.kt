/*
 * Loads FAQ data and sends help requests through DataApi. Each call is wrapped by wrapRequest so
 * that the result arrives as a Flow.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dranorio.domain.api.DataApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.FaqData
import ru.dranorio.domain.model.RequestHelpRequest
import ru.dranorio.domain.model.SimpleResponse

class FaqRepository @Inject constructor(
    private val dataApi: DataApi
) : BaseRepository {
    fun getFaq(): Flow<BaseResponse<FaqData>> {
        return wrapRequest {
            dataApi.getFaq()
        }
    }

    fun requestHelp(email: String, message: String): Flow<SimpleResponse> {
        return wrapRequest {
            // The email and message are passed into RequestHelpRequest exactly as given, with no
            // checks here.
            dataApi.requestHelp(RequestHelpRequest(email, message))
        }
    }
}
