/*
 * Runs when payment creation ends: it clears the loading flag, posts the OK state and then reloads
 * the stories.
 */
package ru.pelvonor.application.dranorio.ui.stories

internal class StoriesViewModelCreatePaymentCompletion(
    private val viewModel: StoriesViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.isLoading.value = false
        viewModel.state.postValue(StateProfileEnum.OK)
        viewModel.getStories()
    }
}
