/*
 * Sealed Result states for requesting an SMS code, with a shared Loading object.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.SmsResponse

sealed class GetSmsCodeResult : Result {

    object Loading : GetSmsCodeResult()
    class Success(
        val response: SmsResponse
    ) : GetSmsCodeResult()

    /**
     * Error wraps an SmsResponse like Success, and Failure holds only a message string.
     */
    class Error(
        val response: SmsResponse
    ) : GetSmsCodeResult()

    data class Failure(val error: String) : GetSmsCodeResult()
}
