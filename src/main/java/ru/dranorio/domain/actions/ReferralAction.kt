/*
 * Referral actions: a parameterless singleton and a case carrying a promo code string.
 */
package ru.dranorio.domain.actions

sealed class ReferralAction : Action {
    object ReceivePromoCodeAction : ReferralAction()
    class SendPromoCodeAction(val code: String) : ReferralAction()
}
