/*
 * Logout outcome states; Success and Error both carry a TokenResponse, while Failure holds only an
 * error string.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.TokenResponse

sealed class LogoutResult : Result {
    object Loading : LogoutResult()
    data class Success(val data: TokenResponse) : LogoutResult()
    data class Error(val data: TokenResponse) : LogoutResult()
    data class Failure(val error: String) : LogoutResult()
}
