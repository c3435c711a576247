/*
 * Clears isLoading when the disable-auto-pay operation finishes, after DisableAutoPayStartHandler
 * set it.
 */
package ru.pelvonor.application.dranorio.ui.payment

class DisableAutoPayCompletionHandler(private val model: PaymentViewModel) {
    fun handle() {
        model.isLoading.value = false
    }
}
