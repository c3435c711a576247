/*
 * Turns a payment-info failure into a user message, using the view model's resource manager, and
 * publishes it as the error message.
 */
package ru.pelvonor.application.dranorio.ui.stories

internal class StoriesViewModelGetPaymentInfoError(
    private val viewModel: StoriesViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.errorMessage.value = viewModel.userMessage(e, viewModel.resourceManager)
    }
}
