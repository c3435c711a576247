/*
 * Collects a logout response, ignoring its value: clears the stored session, makes the SMS auth
 * screen the new navigation root, then deinitialises Carrot.
 */
package ru.pelvonor.application.dranorio.ui.profile

import io.jaldafen.android.Carrot
import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse
import ru.pelvonor.application.dranorio.ui.Screens

internal class ProfileLogoutCollector(private val model: ProfileViewModel) : FlowCollector<SimpleResponse> {
  override suspend fun emit(value: SimpleResponse) {
        model.settingsRepository.clearSession()
        model.router.newRootScreen(Screens.Auth.SendSms())
        Carrot.deInit()
    }
}
