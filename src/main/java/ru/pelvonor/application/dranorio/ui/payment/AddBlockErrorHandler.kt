/*
 * Converts a failure into a user-facing message and stores it in errorMessage.
 */
package ru.pelvonor.application.dranorio.ui.payment

class AddBlockErrorHandler(private val model: PaymentViewModel) {
    fun handle(e: Throwable) {
        model.errorMessage.value = model.userMessage(e, model.resourceManager)
    }
}
