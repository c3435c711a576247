/*
 * Password operation states; Success and Error are plain classes wrapping TokenResponse, so their
 * instances compare by identity.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.TokenResponse

sealed class PasswordResult : Result {
    object Loading : PasswordResult()
    class Success(val response: TokenResponse) : PasswordResult()
    class Error(val response: TokenResponse) : PasswordResult()
    data class Failure(val error: String) : PasswordResult()
}
