/*
 * Sealed Result states for fetching payment info, with a shared Loading object and a string
 * Failure.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.PaymentInfo
import ru.dranorio.domain.model.SimpleResponse

sealed class GetPaymentInfoResult : Result {

    object Loading : GetPaymentInfoResult()
    class Success(
        val response: BaseResponse<PaymentInfo>
    ) : GetPaymentInfoResult()

    /**
     * Unlike Success, which wraps PaymentInfo in a BaseResponse, Error carries a SimpleResponse
     * with no payment data.
     */
    class Error(
        val response: SimpleResponse
    ) : GetPaymentInfoResult()

    data class Failure(val error: String) : GetPaymentInfoResult()
}
