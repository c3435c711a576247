/*
 * Token request states. Unlike the other results, Failure keeps the Exception itself rather than a
 * message string.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.TokenResponse

sealed class TokenResult : Result {

    object Loading : TokenResult()
    data class Success(val data: TokenResponse) : TokenResult()
    data class Error(val data: TokenResponse) : TokenResult()
    data class Failure(val error: Exception) : TokenResult()
}
