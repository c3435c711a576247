/*
 * Exposes a response flow as a flow of User. Each collect call collects the wrapped flow once,
 * wrapping the caller's collector in the unwrapping adapter.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.User
import ru.dranorio.domain.model.UserData

class StoriesViewModelUserMapFlow(
    private val flow: Flow<BaseResponse<UserData>>
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        flow.collect(StoriesViewModelUserMapCollector(collector))
    }
}
