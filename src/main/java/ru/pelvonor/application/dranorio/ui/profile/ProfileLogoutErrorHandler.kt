/*
 * On a logout flow error, runs the same teardown as a successful logout. It clears the session,
 * resets to the SMS auth root screen and deinitialises Carrot, ignoring the throwable.
 */
package ru.pelvonor.application.dranorio.ui.profile

import io.jaldafen.android.Carrot
import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse
import ru.pelvonor.application.dranorio.ui.Screens

internal class ProfileLogoutErrorHandler(private val model: ProfileViewModel) : suspend (FlowCollector<SimpleResponse>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<SimpleResponse>, e: Throwable) {
        model.settingsRepository.clearSession()
        model.router.newRootScreen(Screens.Auth.SendSms())
        Carrot.deInit()
    }
}
