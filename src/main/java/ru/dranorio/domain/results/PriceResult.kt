/*
 * Price lookup states: Loading, Success or Error each wrapping PaymentPriceResponse, or Failure
 * carrying an error string.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.PaymentPriceResponse

sealed class PriceResult : Result {
    object Loading : PriceResult()
    class Success(val response: PaymentPriceResponse) : PriceResult()
    class Error(val response: PaymentPriceResponse) : PriceResult()
    data class Failure(val error: String) : PriceResult()
}
