/*
 * Creates the user's password and then moves the user on to the next screen, using the screen type
 * to pick where. createPassword chains the password request into a user fetch, saves the fetched
 * user, and navigates once a value gets through. isLoading and errorMessage carry the progress and
 * error state to the UI. checkPassCreated and the collect step both read and write the stored
 * password-created flag.
 */
package ru.pelvonor.application.dranorio.ui.registration.password

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.RegistrationRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.registration.ScreenType

class CreatePasswordViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    val resourceManager: ResourceManager,
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val flowRouter: FlowRouter,
    val screenType: ScreenType
) : BaseViewModel() {

    /**
     * Set to true when the password flow starts and to false when it completes, whether it
     * succeeds or fails.
     */
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()

    fun checkPassCreated(){
        Log.i("SOMETAG", "checkPassCreated: ${settingsRepository.isPasswordCreated()}")
        // Only an explicit false resets the flag to null and clears the session. Any other stored
        // value leaves both untouched.
        if (settingsRepository.isPasswordCreated() == false){
            settingsRepository.setPasswordCreated(null)
            settingsRepository.clearSession()
        }
    }

    fun createPassword(password: String) {
        viewModelScope.launch {
            registrationRepository.createPassword(password).onStart {
                isLoading.value = true
            }.onCompletion {
                isLoading.value = false
            }.flatMapConcat {
                loginRepository.getUser().onEach {
                    settingsRepository.setUser(it.data.user)
                }.catch { e ->
                    errorMessage.value = e.userMessage(resourceManager)
                }
            }.catch { e ->
                errorMessage.value = e.userMessage(resourceManager)
            }.collect {
                   // A stored false becomes true. Any other value stays as it is.
                   if (settingsRepository.isPasswordCreated() == false){
                       settingsRepository.setPasswordCreated(true)
                   }
                when (screenType) {
                    ScreenType.REGISTRATION,
                    ScreenType.SETUP_PASSWORD -> {
                        // Registration and password setup go on to onboarding, while a password
                        // change restarts at Splash as the new root.
                        flowRouter.navigateTo(Screens.SetupLocation.Onboarding)
                    }
                    ScreenType.CHANGE_PASSWORD -> {
                        flowRouter.newRootScreen(Screens.Splash)
                    }
                    else -> {
                        flowRouter.finishFlow()
                    }
                }
            }
        }
    }

    fun goBack() {
        // Leaves this flow for a new root flow at the SMS step.
        flowRouter.newRootFlow(Screens.Auth.SendSms())
    }
}
