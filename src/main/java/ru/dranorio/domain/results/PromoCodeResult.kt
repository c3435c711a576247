/*
 * Promo code outcome states; Success and Error both wrap ReferralResponse, while Failure holds
 * just an error message.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.ReferralResponse

sealed class PromoCodeResult : Result {
    object Loading : PromoCodeResult()
    class Success(val response: ReferralResponse) : PromoCodeResult()
    class Error(val response: ReferralResponse) : PromoCodeResult()
    data class Failure(val error: String) : PromoCodeResult()
}
