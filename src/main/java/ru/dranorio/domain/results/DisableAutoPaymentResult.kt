/*
 * Sealed Result states for disabling auto payment, where Success and Error both wrap a
 * SimpleResponse.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.SimpleResponse

sealed class DisableAutoPaymentResult : Result {

    object Loading : DisableAutoPaymentResult()
    class Success(val data: SimpleResponse
    ) : DisableAutoPaymentResult()

    /**
     * Error is a data class, so two Errors are equal when their responses are; Success compares by
     * identity.
     */
    data class Error(val data: SimpleResponse
    ) : DisableAutoPaymentResult()

    data class Failure(val error: String) : DisableAutoPaymentResult()
}
