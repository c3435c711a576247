/*
 * Exposes poll data from DataApi as Flows, each method returning what its block inside
 * BaseRepository's wrapRequest produces. getActivePolls chains calls, fetching the active list and
 * then every poll's detail for the user, while the others make one call.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dranorio.domain.api.DataApi
import ru.dranorio.domain.model.AnswerQuestionRequest
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Poll
import ru.dranorio.domain.model.PollDetailResponse
import ru.dranorio.domain.model.PollWithQuestion
import ru.dranorio.domain.model.SimpleResponse

class PollRepository @Inject constructor(
    private val dataApi: DataApi
) : BaseRepository {
    fun getActivePolls(userId: Int): Flow<List<PollWithQuestion>> {
        return wrapRequest {
            // One detail request per poll, made one after another in list order; an empty pulls
            // list makes no detail calls and yields an empty list.
            dataApi.getActivePolls().data.pulls.map { poll ->
                dataApi.getDetailPoll(userId, poll.id).data
            }
        }
    }

    fun getAllPolls(): Flow<List<Poll>> {
        return wrapRequest {
            // Same endpoint as getActivePolls, but the Poll list is returned without details.
            dataApi.getActivePolls().data.pulls
        }
    }

    fun getDetailedPoll(userId: Int, pollId: Int): Flow<PollDetailResponse> {
        return wrapRequest {
            dataApi.getDetailPoll(userId, pollId)
        }
    }

    fun answerQuestion(
        userId: Int,
        pollId: Int,
        questionId: Int,
        answerId: Int
    ): Flow<BaseResponse<SimpleResponse>> {
        return wrapRequest {
            // All four ids are sent as decimal strings, e.g. pollId 7 becomes "7".
            dataApi.answerPollQuestion(
                AnswerQuestionRequest(
                    userId.toString(),
                    pollId.toString(),
                    questionId.toString(),
                    answerId.toString()
                )
            )
        }
    }
}
