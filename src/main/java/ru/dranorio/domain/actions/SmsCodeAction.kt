/*
 * SMS code actions keyed by phone; the recovery flag travels with the request, the code with
 * confirmation.
 */
package ru.dranorio.domain.actions

sealed class SmsCodeAction : Action {
    class GetSmsCodeAction(val phone: String, val recovery: Boolean) : SmsCodeAction()
    class ConfirmSmsCodeAction(val phone: String, val code: String) : SmsCodeAction()
}
