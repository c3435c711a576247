/*
 * Reloads the profile's subscriber list on each successful enable-subscriber result; the response
 * value itself is never read.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

private class EnableSubscriberCollector(private val viewModel: ProfileViewModel) : FlowCollector<SimpleResponse> {
    override suspend fun emit(value: SimpleResponse) {
        // Reload the subscriber list
        viewModel.loadSubscribers()
    }
}
