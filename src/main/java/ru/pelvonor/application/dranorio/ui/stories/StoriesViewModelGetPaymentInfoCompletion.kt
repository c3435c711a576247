/*
 * Clears the loading flag once the payment-info request finishes, which pairs with the start
 * handler.
 */
package ru.pelvonor.application.dranorio.ui.stories

private class StoriesViewModelGetPaymentInfoCompletion(
    private val viewModel: StoriesViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.isLoading.value = false
    }
}
