/*
 * A closed set of location-registration states: loading, a success or error that each hold a
 * MessageResponse, or a failure message.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.MessageResponse

sealed class RegisterLocationResult : Result {

    object Loading : RegisterLocationResult()
    data class Success(val response: MessageResponse) : RegisterLocationResult()
    data class Error(val response: MessageResponse) : RegisterLocationResult()
    data class Failure(val error: String) : RegisterLocationResult()
}
