/*
 * Takes each loaded user, saves it through the settings repository, and then publishes it in the
 * view model's user holder.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.User

internal class GetUserResultCollector(private val model: PaymentViewModel) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        model.settingsRepository.setUser(value)
        model.user.value = value
    }
}
