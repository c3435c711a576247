/*
 * Drives the main screen. On creation it starts three coroutines: one loads polls with their
 * details, one checks the stored device id, and one subscribes to modal messages. Each method
 * launches in viewModelScope, collects a repository flow and handles failures inside catch. A
 * failure therefore becomes a LiveData value, an event, navigation or nothing, rather than being
 * thrown. Poll work needs a user id from settings, and it silently stops when no user is stored.
 */
package ru.pelvonor.application.dranorio.ui.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.dranorio.domain.api.ConfirmDeviceError
import ru.dranorio.domain.api.ServerError
import ru.dranorio.domain.api.WrongDeviceError
import ru.dranorio.domain.model.ModalMessageData
import ru.dranorio.domain.model.PollWithQuestion
import ru.pelvonor.application.dranorio.model.repositories.CameraRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.PollRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.terrakok.cicerone.Router

class MainViewModel @Inject constructor(
    private val pollsRepository: PollRepository,
    private val settingsRepository: SettingsRepository,
    private val loginRepository: LoginRepository,
    private val cameraRepository: CameraRepository,
    private val router: Router
) : BaseViewModel() {

    val polls = MutableLiveData<List<PollWithQuestion>>()
    val modalMessageData = MutableLiveData<ModalMessageData?>()
    /**
     * Fired through call() only when the device check fails with ConfirmDeviceError.
     */
    val confirmDeviceEvent = SingleLiveEvent<Any>()
    val errorMessage = SingleLiveEvent<String>()
    /**
     * Only ever set to true, when the cameras request fails with a ServerError whose status is
     * USER_LOCKED_NEED_PAY.
     */
    val balanceError = MutableLiveData<Boolean>()

    /**
     * These run as separate coroutines, so their results may arrive in any order.
     */
    init {
        loadPolls()
        checkDeviceStatus()
        checkModalMessage()
    }

    fun checkBalance() {
        viewModelScope.launch {
            // Cameras are fetched only to detect the locked-account error, and successful results
            // are discarded.
            cameraRepository.getCameras()
                .catch { exception ->
                    if (exception is ServerError) {
                        if (exception.status == "USER_LOCKED_NEED_PAY") {
                            balanceError.value = true
                        }
                    }
                }
                .collect {
                }
        }
    }

    private fun checkDeviceStatus() {
        viewModelScope.launch {
            // Success needs no action. On WrongDeviceError the token is cleared before navigating
            // to Splash. Other errors are ignored.
            loginRepository.checkDeviceId(settingsRepository.deviceId)
                .catch { exception ->
                    if (exception is WrongDeviceError) {
                        settingsRepository.clearToken()
                        router.navigateTo(Screens.Splash)
                    } else if (exception is ConfirmDeviceError) {
                        confirmDeviceEvent.call()
                    }
                }
                .collect { response ->

                }
        }
    }

    fun checkModalMessage() {
        viewModelScope.launch {
            // Each emission replaces the current modal data, and failures end collection silently.
            loginRepository.modalMessage
                .catch { exception ->
                }
                .collect { response ->
                    modalMessageData.value = response.data
                }
        }
    }

    private fun loadPolls() {
        viewModelScope.launch {
            val id = settingsRepository.getUser()?.id ?: return@launch
            pollsRepository.getAllPolls()
                .catch { exception ->

                }
                .collect { allPolls ->
                    // Details are loaded one by one; the list is published after the last poll
                    val tempPolls: MutableList<PollWithQuestion> = mutableListOf()
                    // Collecting each detail flow suspends, so details are fetched one poll at a
                    // time. With three polls, the list is published when poll index 2 emits or
                    // fails. If poll 1 failed, the published list holds two items. An empty poll
                    // list publishes nothing. The same mutable list instance is what LiveData
                    // receives.
                    allPolls.forEachIndexed { index, poll ->
                        pollsRepository.getDetailedPoll(id, poll.id)
                            .catch { exception ->
                                if (index == allPolls.lastIndex) polls.value = tempPolls
                            }
                            .collect { response ->
                                tempPolls.add(response.data)
                                if (index == allPolls.lastIndex) polls.value = tempPolls
                            }
                    }
                }
        }
    }

    /**
     * Publishes the active-poll list as returned for the user, without per-poll detail requests.
     */
    private fun checkPolls() {
        viewModelScope.launch {
            Log.i("DEV_TAG", "checkPolls: ${settingsRepository.getUser()?.id}")
            val id = settingsRepository.getUser()?.id ?: return@launch
            pollsRepository.getActivePolls(id)
                .catch { exception ->
                    Log.i("DEV_TAG", "checkPolls: ${exception.message} ${exception.cause}")
                }
                .collect { polls ->
                    Log.i("DEV_TAG", "checkPolls: collect ${polls.size}")
                    this@MainViewModel.polls.value = polls
                }
        }
    }

    fun answerQuestion(pollId: Int, questionId: Int, answerId: Int) {
        viewModelScope.launch {
            val id = settingsRepository.getUser()?.id ?: return@launch
            // A failure is turned into text by parseError and posted once through errorMessage. A
            // successful response is ignored.
            pollsRepository.answerQuestion(id, pollId, questionId, answerId)
                .catch { exception ->
                    errorMessage.value = exception.parseError()
                }
                .collect { response ->

                }
        }
    }

    fun markReadModalMessageLiveData(id: Int) {
        viewModelScope.launch {
            // Both the result and any failure of marking the message read are ignored.
            loginRepository.markReadModalMessage(id)
                .catch { exception ->

                }
                .collect { response ->
                }
        }
    }

    fun goToEditPassword() {
        // Opens the registration flow in its CHANGE_PASSWORD mode.
        router.navigateTo(Screens.Registration.Flow(ScreenType.CHANGE_PASSWORD))
    }
}
