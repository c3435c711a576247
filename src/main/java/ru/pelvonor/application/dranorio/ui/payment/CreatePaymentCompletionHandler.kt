/*
 * Clears isLoading when payment creation finishes, then calls the view model's update.
 */
package ru.pelvonor.application.dranorio.ui.payment

class CreatePaymentCompletionHandler(private val model: PaymentViewModel) {
    fun handle() {
        model.isLoading.value = false
        model.update()
    }
}
