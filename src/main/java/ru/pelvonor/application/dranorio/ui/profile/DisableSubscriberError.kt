/*
 * Shows a failed disable-subscriber request to the user by writing a readable message from the
 * throwable into the view model's error state.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

private class DisableSubscriberError(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(collector: FlowCollector<SimpleResponse>, e: Throwable) {
        viewModel.errorMessage.value = with(viewModel) { e.userMessage(viewModel.resourceManager) }
    }
}
