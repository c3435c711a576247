/*
 * Saves each emitted user through settingsRepository first, then publishes it to the model's user
 * holder.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.User

class StoriesViewModelUserCollector(
    private val model: StoriesViewModel
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        model.settingsRepository.setUser(value)
        model.user.value = value
    }
}
