/*
 * Runs the SMS step of registration: it requests a code for a phone number, then confirms the code
 * and moves on. Each call starts a flow in viewModelScope. isLoading is true from the start of
 * collection until completion, and failures become a one-shot errorMessage through userMessage.
 * Confirming stores the session token and marks the password as not created. It reports a
 * first-login event once, may send the notification token, and then replaces the screen stack.
 */
package ru.pelvonor.application.dranorio.ui.registration.code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.api.UserExistsError
import ru.dranorio.domain.model.SimpleResponse
import ru.pelvonor.application.dranorio.model.repositories.BbnklNotificationTokensRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.RegistrationRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.terrakok.cicerone.Router

class SmsCodeViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val registrationRepository: RegistrationRepository,
    private val notificationTokensRepository: BbnklNotificationTokensRepository,
    private val loginRepository: LoginRepository,
    private val resourceManager: ResourceManager,
    private val router: Router
) : BaseViewModel() {

    /**
     * Set by both request flows. onCompletion also runs after a failure, so loading is cleared on
     * error too.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Gets the user-facing text of any failure in either flow, except UserExistsError in
     * sendSmsCode.
     */
    val errorMessage = SingleLiveEvent<String>()

    fun sendSmsCode(phone: String) {
        viewModelScope.launch {
            registrationRepository.sendSmsCode(phone, false)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { error: Throwable ->
                    if (error is UserExistsError) {
                        // An existing account is not shown as an error. The user goes to login
                        // with the same phone instead.
                        router.navigateTo(Screens.Auth.Login(phone))
                    } else {
                        errorMessage.value = error.userMessage(resourceManager)
                    }
                }
                .collect {
                    // Runs for each value the request emits. A failure reaches catch instead, so
                    // the confirm screen does not open.
                    router.navigateTo(Screens.Auth.ConfirmSms(phone))
                }
        }
    }

    fun confirmSmsCode(phone: String, code: String, changePassword: Boolean) {
        viewModelScope.launch {
            registrationRepository.confirmSmsCode(phone, code)
                .onEach {
                    // These onEach steps run for each result before flatMapConcat. So the session
                    // token is stored before the notification token is sent or any navigation
                    // happens.
                    settingsRepository.token = it.session.token
                    settingsRepository.setPasswordCreated(false)
                }
                .onEach {
                    // The flag is cleared right after reporting, so the event fires only once
                    // while the flag stays false.
                    if (settingsRepository.isFirstLogin) {
                        YandexMetrica.reportEvent("Bbnkl-Android First Login", mapOf())
                        settingsRepository.isFirstLogin = false
                    }
                }
                .flatMapConcat {
                    // With changePassword or no notification token, one placeholder value is
                    // emitted so collect still runs. A failed token send is caught here and emits
                    // a placeholder too, so it shows no error message and navigation still runs.
                    if (!changePassword && notificationTokensRepository.getToken() != null)
                        loginRepository.sendFirebaseToken(notificationTokensRepository.getToken()!!)
                            .catch { emit(SimpleResponse("OK", emptyList())) }
                    else
                        flowOf(Any())
                }
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch {
                    // Catches failures from the confirmation and the onEach steps. collect is then
                    // skipped, so the user stays on this screen.
                    errorMessage.value = it.userMessage(resourceManager)
                }
                .collect {
                    if (changePassword) {
                        // newRootScreen replaces the whole stack, so going back does not return to
                        // the code screen.
                        router.newRootScreen(
                            Screens.Registration.Flow(ScreenType.CHANGE_PASSWORD)
                        )
                    } else {
                        router.newRootScreen(Screens.Splash)
                    }
                }
        }
    }

    fun goBack() {
        // Leaves this screen through the router.
        router.exit()
    }

    fun goToPrivacy() {
        router.navigateTo(Screens.Privacy("https://shop.example/oferta"))
    }
}
