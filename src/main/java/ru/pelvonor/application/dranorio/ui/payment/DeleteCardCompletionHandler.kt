/*
 * Clears isLoading when card deletion finishes, after DeleteCardStartHandler set it.
 */
package ru.pelvonor.application.dranorio.ui.payment

class DeleteCardCompletionHandler(private val model: PaymentViewModel) {
    fun handle() {
        model.isLoading.value = false
    }
}
