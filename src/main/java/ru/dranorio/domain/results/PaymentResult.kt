/*
 * Payment outcome states; Success and Error wrap PaymentResponse and, as non-data classes, compare
 * by reference, unlike Failure.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.PaymentResponse

sealed class PaymentResult : Result {
    object Loading : PaymentResult()
    class Success(val response: PaymentResponse) : PaymentResult()
    class Error(val response: PaymentResponse) : PaymentResult()
    data class Failure(val error: String) : PaymentResult()
}
