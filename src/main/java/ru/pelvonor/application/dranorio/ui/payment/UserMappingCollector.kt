/*
 * Unwraps each response that carries user data and passes only its nested user to the wrapped
 * collector, one emission per response.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.User
import ru.dranorio.domain.model.UserData

class UserMappingCollector(private val collector: FlowCollector<User>) : FlowCollector<BaseResponse<UserData>> {
    override suspend fun emit(value: BaseResponse<UserData>) {
        collector.emit(value.data.user)
    }
}
