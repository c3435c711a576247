/*
 * Raises the loading flag when payment creation begins; the completion handler clears it again.
 */
package ru.pelvonor.application.dranorio.ui.stories

private class StoriesViewModelCreatePaymentStart(
    private val viewModel: StoriesViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.isLoading.value = true
    }
}
