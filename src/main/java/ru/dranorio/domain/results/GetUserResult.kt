/*
 * Sealed Result states for loading a user, with a shared Loading object.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.UserResponse

sealed class GetUserResult : Result {

    object Loading : GetUserResult()
    class Success(
        val response: UserResponse
    ):GetUserResult()

    /**
     * Error wraps a UserResponse like Success, and Failure holds only a message string.
     */
    class Error(
        val response: UserResponse
    ) : GetUserResult()

    data class Failure(val error: String) : GetUserResult()
}
