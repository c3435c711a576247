/*
 * Wraps StoriesApi calls for fetching stories and for liking, disliking or marking a record
 * watched. Each call is returned as a Flow through the wrapRequest helper from BaseRepository.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dranorio.domain.api.StoriesApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.MarkReadModalMessageRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.StoriesData

class StoriesRepository @Inject constructor(
    private val storiesApi: StoriesApi
) : BaseRepository {

    fun getStories(
    ): Flow<BaseResponse<StoriesData>> = wrapRequest {
        storiesApi.getStories()
    }

    /**
     * The record id is sent inside a MarkReadModalMessageRequest, and dislikeRecord and
     * markAsWatched below build the same request type.
     */
    fun likeRecord(
        recordId: Int
    ): Flow<SimpleResponse> = wrapRequest {
        storiesApi.likeRecord(MarkReadModalMessageRequest(recordId))
    }

    fun dislikeRecord(
        recordId: Int
    ): Flow<SimpleResponse> = wrapRequest {
        storiesApi.dislikeRecord(MarkReadModalMessageRequest(recordId))
    }

    fun markAsWatched(
        recordId: Int
    ): Flow<SimpleResponse> = wrapRequest {
        storiesApi.markAsWatched(MarkReadModalMessageRequest(recordId))
    }

}
