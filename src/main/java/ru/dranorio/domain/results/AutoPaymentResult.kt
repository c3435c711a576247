/*
 * Success and Error both wrap a RepeatPaymentResponse, and Failure holds a message; Success and
 * Error are plain classes, so they compare by identity.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.RepeatPaymentResponse

sealed class AutoPaymentResult: Result {

    object Loading : AutoPaymentResult()

    class Success(val response: RepeatPaymentResponse) : AutoPaymentResult()

    class Error(val response: RepeatPaymentResponse) : AutoPaymentResult()

    data class Failure(val error: String) : AutoPaymentResult()
}
