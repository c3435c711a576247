/*
 * Turns the profile loader off when an add-subscriber flow ends, whether the error argument is
 * null or set.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

private class AddSubscriberEnd(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(collector: FlowCollector<SimpleResponse>, e: Throwable?) {
        // Hide loader
        viewModel.isLoading.value = false
    }
}
