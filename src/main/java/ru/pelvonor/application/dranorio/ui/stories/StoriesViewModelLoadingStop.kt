/*
 * Clears the model's isLoading flag when invoked; this is the counterpart of the start handler.
 */
package ru.pelvonor.application.dranorio.ui.stories

class StoriesViewModelLoadingStop(
    private val model: StoriesViewModel
) {
    operator fun invoke() {
        model.isLoading.value = false
    }
}
