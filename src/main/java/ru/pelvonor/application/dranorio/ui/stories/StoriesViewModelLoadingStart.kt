/*
 * Sets the shared model's isLoading flag to true when invoked.
 */
package ru.pelvonor.application.dranorio.ui.stories

class StoriesViewModelLoadingStart(
    private val model: StoriesViewModel
) {
    operator fun invoke() {
        model.isLoading.value = true
    }
}
