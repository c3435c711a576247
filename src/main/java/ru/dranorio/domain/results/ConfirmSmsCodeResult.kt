/*
 * Sealed Result states for confirming an SMS code, so a when over them can be exhaustive.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.TokenResponse

sealed class ConfirmSmsCodeResult : Result {

    object Loading : ConfirmSmsCodeResult()
    class Success(val data: TokenResponse) : ConfirmSmsCodeResult()
    /**
     * Error carries a TokenResponse just like Success, while Failure carries only a message
     * string.
     */
    data class Error(val data: TokenResponse) : ConfirmSmsCodeResult()
    data class Failure(val error: String) : ConfirmSmsCodeResult()
}
