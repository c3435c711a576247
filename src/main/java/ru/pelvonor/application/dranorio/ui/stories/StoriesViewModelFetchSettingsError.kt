/*
 * Shows a settings-fetch failure as a user message that the view model builds with its resource
 * manager.
 */
package ru.pelvonor.application.dranorio.ui.stories

internal class StoriesViewModelFetchSettingsError(
    private val viewModel: StoriesViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.errorMessage.value = viewModel.userMessage(e, viewModel.resourceManager)
    }

}
