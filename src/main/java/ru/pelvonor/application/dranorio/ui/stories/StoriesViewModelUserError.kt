/*
 * Turns any user-load failure into the model's errorMessage, using model.userMessage and its
 * resourceManager.
 */
package ru.pelvonor.application.dranorio.ui.stories

class StoriesViewModelUserError(
    private val model: StoriesViewModel
) {
    operator fun invoke(e: Throwable) {
        model.errorMessage.value = model.userMessage(e, model.resourceManager)
    }
}
