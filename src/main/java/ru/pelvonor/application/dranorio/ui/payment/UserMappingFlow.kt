/*
 * Turns a flow of user-data responses into a flow of users: each call to collect collects the
 * source once, through a fresh UserMappingCollector wrapping the given collector.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.User
import ru.dranorio.domain.model.UserData

class UserMappingFlow(private val source: Flow<BaseResponse<UserData>>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        source.collect(UserMappingCollector(collector))
    }
}
