/*
 * Sealed Result states for fetching a modal message, with a shared Loading object.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.ModalMessageResponse

sealed class GetModalMessageResult : Result {

    object Loading : GetModalMessageResult()
    class Success(
        val response: ModalMessageResponse
    ) : GetModalMessageResult()

    /**
     * Error holds the same ModalMessageResponse type as Success, while Failure holds only a
     * message string.
     */
    class Error(
        val response: ModalMessageResponse
    ) : GetModalMessageResult()

    data class Failure(val error: String) : GetModalMessageResult()
}
