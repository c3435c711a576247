/*
 * Turns the profile loader on as an enable-subscriber request begins; the collector argument goes
 * unused.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

private class EnableSubscriberStart(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(collector: FlowCollector<SimpleResponse>) {
        // Show loader
        viewModel.isLoading.value = true
    }
}
