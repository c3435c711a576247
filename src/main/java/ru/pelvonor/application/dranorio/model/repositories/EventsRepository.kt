/*
 * Fetches a camera's events and marks one event as watched. Each CameraApi call is passed to
 * wrapRequest from BaseRepository, so callers get a Flow.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dranorio.domain.api.CameraApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.EventsResponse
import ru.dranorio.domain.model.FilterModel
import ru.dranorio.domain.model.MarkReadModalMessageRequest
import ru.dranorio.domain.model.SimpleResponse

class EventsRepository @Inject constructor(
    private val cameraApi: CameraApi,
) : BaseRepository {

    fun getEvents(cameraId: Int, filterModel: FilterModel?): Flow<BaseResponse<EventsResponse>> {
        return wrapRequest {
            // Each optional date is read through .time.time as milliseconds and divided by 1000
            // into whole seconds, so 1700000000999 becomes 1700000000. A null filter or date sends
            // null.
            cameraApi.getCameraEvents(
                cameraId,
                filterModel?.startDate?.time?.time?.div(1000),
                filterModel?.endDate?.time?.time?.div(1000)
            )
        }
    }

    fun markWatched(id: Int): Flow<SimpleResponse> {
        return wrapRequest {
            cameraApi.markAsWatched(
                MarkReadModalMessageRequest(
                    id = id
                )
            )
        }
    }

}
