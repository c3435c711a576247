/*
 * Payment actions: CreatePayment carries a repeat flag, AutoPayment and DisableAutoPayment create
 * distinct instances, and PaymentPrice is a singleton.
 */
package ru.dranorio.domain.actions

sealed class PaymentAction : Action {
    class CreatePayment(val repeat: Boolean) : PaymentAction()
    class AutoPayment : PaymentAction()
    class DisableAutoPayment : PaymentAction()
    object PaymentPrice : PaymentAction()
}
