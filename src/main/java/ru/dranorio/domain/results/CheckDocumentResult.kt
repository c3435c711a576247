/*
 * The singleton Loading, Success or Error each wrapping a CheckDocumentResponse, or Failure with a
 * message; it has no Result supertype.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.CheckDocumentResponse

sealed class CheckDocumentResult {

    object Loading : CheckDocumentResult()

    data class Success(val response: CheckDocumentResponse) : CheckDocumentResult()

    data class Error(val response: CheckDocumentResponse) : CheckDocumentResult()

    data class Failure(val error: String) : CheckDocumentResult()
}
