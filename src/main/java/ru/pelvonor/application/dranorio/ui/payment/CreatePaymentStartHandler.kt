/*
 * Sets isLoading when payment creation starts, and CreatePaymentCompletionHandler clears it.
 */
package ru.pelvonor.application.dranorio.ui.payment

class CreatePaymentStartHandler(private val model: PaymentViewModel) {
    fun handle() {
        model.isLoading.value = true
    }
}
