/*
 * Shows a payment info failure by storing the model.userMessage result in errorMessage; nothing is
 * logged here.
 */
package ru.pelvonor.application.dranorio.ui.profile

/** Обработка ошибок загрузки платежной информации. */
internal class ProfileViewModelPaymentInfoError(
    private val model: ProfileViewModel,
) {
    suspend fun handle(e: Throwable) {
        model.errorMessage.value = model.userMessage(e, model.resourceManager)
    }
}
