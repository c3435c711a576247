/*
 * Raises the loading flag when the payment-info request begins; the completion handler lowers it.
 */
package ru.pelvonor.application.dranorio.ui.stories

private class StoriesViewModelGetPaymentInfoStart(
    private val viewModel: StoriesViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.isLoading.value = true
    }
}
