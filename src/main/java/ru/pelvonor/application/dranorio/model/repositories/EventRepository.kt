/*
 * Marks an event as watched through EventApi, returning the call as a Flow of SimpleResponse built
 * by wrapRequest.
 */
package ru.pelvonor.application.dranorio.model.repositories

import kotlinx.coroutines.flow.Flow
import ru.dranorio.domain.api.EventApi
import ru.dranorio.domain.model.MarkReadModalMessageRequest
import ru.dranorio.domain.model.SimpleResponse
import javax.inject.Inject

class EventRepository @Inject constructor(
        private val eventsApi: EventApi
) : BaseRepository {

    /**
     * The id is sent inside MarkReadModalMessageRequest, and the response status is not checked
     * here.
     */
    fun markWatched(id: Int): Flow<SimpleResponse> = wrapRequest {
        eventsApi.markAsWatched(MarkReadModalMessageRequest(id))
    }
}
