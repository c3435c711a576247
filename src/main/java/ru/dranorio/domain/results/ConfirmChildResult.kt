/*
 * Sealed states for confirming a child: shared Loading, a TokenResponse on success, or an error
 * string.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.TokenResponse

sealed class ConfirmChildResult : Result {

    object Loading : ConfirmChildResult()
    class Success(val response: TokenResponse) : ConfirmChildResult()
    class Failure(val error: String) : ConfirmChildResult()
}
