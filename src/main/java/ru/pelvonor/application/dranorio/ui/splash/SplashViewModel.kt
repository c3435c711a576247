/*
 * Decides where the app goes after the splash screen by chaining server checks of a saved session.
 * With a stored token, checkCurrentSession runs session validation, user loading and device
 * verification one after another through flatMapConcat. Each stage's catch either routes to a
 * login or registration screen, reports through errorMessage or blockedDeviceError, or, for
 * ConfirmDeviceError, substitutes a success so the chain goes on. The loaded user is saved to
 * SettingsRepository, registered with Carrot, and its status code picks the next screen, sometimes
 * after a further trial or locations request. Without a token the SMS login screen opens after a
 * short pause.
 */
package ru.pelvonor.application.dranorio.ui.splash

import androidx.lifecycle.viewModelScope
import io.jaldafen.android.Carrot
import io.jaldafen.android.models.UserProperty
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ru.dranorio.domain.api.ConfirmDeviceError
import ru.dranorio.domain.api.NeedUploadDocumentsError
import ru.dranorio.domain.api.NoLocationError
import ru.dranorio.domain.api.NoPasswordError
import ru.dranorio.domain.api.WrongDeviceError
import ru.dranorio.domain.api.WrongSessionError
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.CheckDeviceIdResponse
import ru.dranorio.domain.model.DeviceStatus
import ru.dranorio.domain.model.STATUS_ERROR_REGISTRATION
import ru.dranorio.domain.model.STATUS_HAS_LK
import ru.dranorio.domain.model.STATUS_MODERATION_DONE
import ru.dranorio.domain.model.STATUS_NOT_SET
import ru.dranorio.domain.model.STATUS_ON_MODERATION
import ru.dranorio.domain.model.STATUS_REFUSED
import ru.dranorio.domain.model.STATUS_SUBSCRIBER_ON_MODERATION
import ru.dranorio.domain.model.TrialData
import ru.dranorio.domain.model.TrialResponse
import ru.dranorio.domain.model.User
import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.repositories.TrialRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.terrakok.cicerone.Router

class SplashViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    private val locationsRepository: LocationsRepository,
    private val trialRepository: TrialRepository,
    private val resourceManager: ResourceManager,
    private val router: Router,
) : BaseViewModel() {

    /**
     * Receives the userMessage text for every failure that no branch maps to a screen; that
     * failure also ends the chain, so no navigation follows.
     */
    val errorMessage = SingleLiveEvent<String>()
    /**
     * Fired only when device verification fails with WrongDeviceError, after the token has been
     * cleared.
     */
    val blockedDeviceError = SingleLiveEvent<Unit>()

    /**
     * A catch that does not emit completes its flow empty, so the later flatMapConcat stages and
     * collect never run for that launch; each stage starts only after the previous one emitted.
     */
    fun checkCurrentSession() {
        viewModelScope.launch {
            if (settingsRepository.token != null) { // если есть сохранённый токен
                loginRepository.isSessionValid()
                    .catch { cause: Throwable ->
                        if (cause is WrongSessionError || cause is NoPasswordError) {
                            // Clearing the token before opening SMS login makes the next launch
                            // take the no-token branch instead of rechecking the rejected session.
                            settingsRepository.clearToken()
                            router.navigateTo(Screens.Auth.SendSms())
                        } else if (cause is NoLocationError) {
                            // newRootScreen replaces the whole Cicerone back stack, so the splash
                            // screen cannot be returned to, while navigateTo pushes on top of it.
                            router.newRootScreen(Screens.Registration.Flow(ScreenType.EDIT_LOCATION))
                        } else if (cause is NeedUploadDocumentsError) {
                            router.newRootScreen(Screens.Registration.Flow(ScreenType.UPLOAD_DOCUMENTS))
                        } else {
                            errorMessage.value = cause.userMessage(resourceManager)
                        }
                    }
                    .flatMapConcat { sessionResponse ->
                        settingsRepository.token = sessionResponse.data.session.token
                        // The refreshed token is stored before this request starts, so any later
                        // read of settingsRepository.token sees the new session. Unlike the
                        // session stage, NoPasswordError here keeps the token and opens password
                        // setup.
                        loginRepository.getUser()
                            .catch { cause: Throwable ->
                                if (cause is WrongSessionError) {
                                    settingsRepository.clearToken()
                                    router.navigateTo(Screens.Auth.SendSms())
                                } else if (cause is NoPasswordError) {
                                    router.newRootScreen(Screens.Registration.Flow(ScreenType.SETUP_PASSWORD))
                                } else if (cause is NoLocationError) {
                                    router.newRootScreen(Screens.Registration.Flow(ScreenType.EDIT_LOCATION))
                                } else if (cause is NeedUploadDocumentsError) {
                                    router.newRootScreen(Screens.Registration.Flow(ScreenType.UPLOAD_DOCUMENTS))
                                } else {
                                    errorMessage.value = cause.userMessage(resourceManager)
                                }
                            }
                    }
                    .flatMapConcat { userResponse ->
                        loginRepository.checkDeviceId(settingsRepository.deviceId)
                            .catch { cause: Throwable ->
                                if (cause is WrongDeviceError) {
                                    settingsRepository.clearToken()
                                    blockedDeviceError.call()
                                } else if ((cause is ConfirmDeviceError)) { // ошибку подтверждения считаем успешным добавлением устройства
                                    // The substituted ADDED response lets the map below run, which
                                    // drops the device result and passes the user from the
                                    // previous stage on to collect.
                                    emit(
                                        value = BaseResponse(
                                            CheckDeviceIdResponse(DeviceStatus.ADDED),
                                            emptyList(),
                                            "OK"
                                        )
                                    )
                                } else {
                                    errorMessage.value = cause.userMessage(resourceManager)
                                }
                            }.map { userResponse.data.user }
                    }
                    .collect { user ->
                        settingsRepository.user = user
                        settingsRepository.watermark = user.watermark
                        // Reads back the user stored just above rather than using the local value.
                        authCarrot(settingsRepository.user!!)
                        // переход в зависимости от кода статуса пользователя
                        when (user.status) {
                            STATUS_SUBSCRIBER_ON_MODERATION -> router.navigateTo(Screens.Moderation)
                            // This code and STATUS_HAS_LK or STATUS_REFUSED all continue to the
                            // locations check, which chooses between document upload and location
                            // setup.
                            STATUS_ERROR_REGISTRATION -> checkAuthorizedUserHasLocation()
                            STATUS_NOT_SET -> router.navigateTo(Screens.Auth.SendSms())
                            STATUS_HAS_LK, STATUS_REFUSED -> checkAuthorizedUserHasLocation()
                            STATUS_ON_MODERATION -> router.navigateTo(Screens.Moderation)
                            // STATUS_MODERATION_DONE goes to the main flow, STATUS_NOT_SET goes to
                            // SMS login, any unlisted code leaves the splash screen as is.
                            STATUS_MODERATION_DONE -> {
                                // The trial check opens Trial or Main, once.
                                checkTrialAvailabilityAndNavigateToNextScreen()
                            }

                            else -> {}
                        }
                    }
            } else {
                // Waits 200 ms before leaving the splash screen when there is no session to check.
                delay(200)
                router.navigateTo(Screens.Auth.SendSms())
            }
        }
    }

    /**
     * Identifies the user to Carrot by the numeric id as a string, then sets phone and name; the
     * phone gets a +7 prefix, so 9001234567 becomes +79001234567.
     */
    private fun authCarrot(user: User) {
        Carrot.auth(
            user.id.toString(),
            "<CARROT_USER_AUTH_KEY>",
        )
        Carrot.setUserProperty(
            listOf(
                UserProperty("\$phone", "+7${user.phone}"),
                UserProperty("\$name", user.name)
            )
        )
    }

    /**
     * Runs in its own coroutine started from collect. A failed request is replaced by 0 days and
     * inactive, which falls through to Main. Trial opens only for an inactive trial with days
     * left: inactive with 3 days opens Trial(false); active with 3 days, or any 0 days, sets Main
     * as root.
     */
    private fun checkTrialAvailabilityAndNavigateToNextScreen() {
        viewModelScope.launch {
            trialRepository.loadTrial()
                .catch { emit(TrialResponse(TrialData(0, false), "OK", emptyList())) }
                .collect { trialResult ->
                    if (!trialResult.data.active && trialResult.data.days > 0) {
                        router.navigateTo(Screens.Trial(false))
                    } else {
                        router.newRootScreen(Screens.Main)
                    }
                }
        }
    }

    /**
     * A request error and an empty list both lead to location setup; any saved location means
     * documents come next, so a user with one location goes to UPLOAD_DOCUMENTS.
     */
    private fun checkAuthorizedUserHasLocation() {
        viewModelScope.launch {
            locationsRepository.getLocations()
                .catch {
                    router.newRootScreen(Screens.Registration.Flow(ScreenType.SETUP_LOCATION))
                }
                .collect { locations ->
                    if (locations.data.isNotEmpty()) {
                        router.newRootScreen(Screens.Registration.Flow(ScreenType.UPLOAD_DOCUMENTS))
                    } else {
                        router.newRootScreen(Screens.Registration.Flow(ScreenType.SETUP_LOCATION))
                    }
                }
        }
    }
}
