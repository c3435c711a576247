/*
 * Sealed states for loading active polls: Loading, a list of polls with their questions, or the
 * Throwable raised.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.PollWithQuestion

sealed class GetActivePollsResult : Result {

    object Loading : GetActivePollsResult()
    class Success(val response: List<PollWithQuestion>): GetActivePollsResult()
    class Error(val throwable: Throwable) : GetActivePollsResult()
}
