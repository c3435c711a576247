/*
 * Sets isLoading when card deletion begins, and DeleteCardCompletionHandler resets it.
 */
package ru.pelvonor.application.dranorio.ui.payment

class DeleteCardStartHandler(private val model: PaymentViewModel) {
    fun handle() {
        model.isLoading.value = true
    }
}
