/*
 * The states of a problem-report submission. Callers must branch on the subtype, because Success
 * and Error carry the same MessageResponse payload.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.MessageResponse

sealed class SendProblemReportResult: Result {

    object Loading : SendProblemReportResult()
    data class Success(val data: MessageResponse) : SendProblemReportResult()
    data class Error(val data: MessageResponse) : SendProblemReportResult()
    data class Failure(val error: String) : SendProblemReportResult()
}
