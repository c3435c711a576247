/*
 * Adapter collector that unwraps each response to its data.user and forwards it downstream, so
 * user handling works on plain User values.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.User
import ru.dranorio.domain.model.UserData

class StoriesViewModelUserMapCollector(
    private val collector: FlowCollector<User>
) : FlowCollector<BaseResponse<UserData>> {
    override suspend fun emit(value: BaseResponse<UserData>) {
        collector.emit(value.data.user)
    }
}
