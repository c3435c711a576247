/*
 * Runs the login screen's actions. Login calls the repository's flow, shows a loading flag while
 * it runs, saves the session token on success and replaces the navigation stack with the splash
 * screen. A failure becomes either a one-shot max-sessions event or a user-facing error message.
 * Once the login flow ends, whether it succeeded or failed, the Firebase instance token is sent to
 * the server. Password change requests an SMS code and then opens the confirmation screen.
 */
package ru.pelvonor.application.dranorio.ui.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.api.MaxSessionsReached
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.RegistrationRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.terrakok.cicerone.Router

class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val resourceManager: ResourceManager,
    private val settingsRepository: SettingsRepository,
    private val registrationRepository: RegistrationRepository,
    private val router: Router
) : BaseViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Fired with no payload, and only when login fails with MaxSessionsReached.
     */
    val maxSessionsReachedEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    fun login(phone: String, password: String, force: Boolean = false) {
        viewModelScope.launch {
            loginRepository.login(phone, password, force)
                .onStart { isLoading.value = true }
                .onCompletion {
                    isLoading.value = false
                    sendFCMToken()
                }
                .catch {
                    if (it is MaxSessionsReached) {
                        maxSessionsReachedEvent.call()
                    } else {
                        errorMessage.value = it.userMessage(resourceManager)
                    }
                }
                .onEach {
                    // onEach runs before collect for each emission, so the token is stored before
                    // navigation happens.
                    settingsRepository.token = it.data.session.token
                }
                .collect {
                    // newRootScreen clears the back stack, so back does not return to login.
                    router.newRootScreen(Screens.Splash)
                }
        }

    }

    private fun sendFCMToken() {
        // Only the success path is handled; if the instance id fails, nothing is sent or logged.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            viewModelScope.launch {
                val token: String = instanceIdResult.token
                loginRepository.sendFirebaseToken(token)
                    .catch {
                        // The send error is swallowed and only logged.
                        Log.i("NOTIFICATIONS_TAG", "sendFCMToken:CATCH ")
                    }
                    .collect {
                        Log.i("NOTIFICATIONS_TAG", "sendFCMToken: $it")
                    }
            }
        }
    }

    fun back() {
        router.exit()
    }

    fun goToChangePassword(phone: String) {
        viewModelScope.launch {
            registrationRepository.sendSmsCode(phone, true)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = it.userMessage(resourceManager) }
                .collect {
                    router.navigateTo(
                        Screens.Auth.ConfirmSms(
                            phone,
                            true
                        )
                    )
                }
        }
    }
}
