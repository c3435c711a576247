/*
 * Outcomes of a trial request: loading, a success or error response, or a bare failure message.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.TrialResponse

sealed class TrialResult : Result {
    object Loading : TrialResult()
    class Success(val response: TrialResponse) : TrialResult()
    class Error(val response: TrialResponse) : TrialResult()
    data class Failure(val error: String) : TrialResult()
}
