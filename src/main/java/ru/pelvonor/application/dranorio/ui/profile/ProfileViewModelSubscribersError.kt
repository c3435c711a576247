/*
 * Stores a user message for the failure in errorMessage, without logging it.
 */
package ru.pelvonor.application.dranorio.ui.profile

internal class ProfileViewModelSubscribersError(
    private val model: ProfileViewModel,
) {
    suspend fun handle(e: Throwable) {
        model.errorMessage.value = model.userMessage(e, model.resourceManager)
    }
}
