/*
 * Sets isLoading when the disable-auto-pay operation begins, and DisableAutoPayCompletionHandler
 * clears it.
 */
package ru.pelvonor.application.dranorio.ui.payment

class DisableAutoPayStartHandler(private val model: PaymentViewModel) {
    fun handle() {
        model.isLoading.value = true
    }
}
