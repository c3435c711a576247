/*
 * Backs the screen shown while registration awaits moderation. On creation it starts a loop that
 * refetches the user, saves it to settings and leaves the screen once the status is refused or
 * done. Separately, the screen turns a countdown on and off with initTimer, which ticks down a
 * stored remaining time, publishes each value and fires a one-shot event at the end.
 */
package ru.pelvonor.application.dranorio.ui.registration.moderation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.STATUS_MODERATION_DONE
import ru.dranorio.domain.model.STATUS_REFUSED
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.terrakok.cicerone.Router

class ModerationViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val loginRepository: LoginRepository,
    private val router: Router
) : BaseViewModel() {
    /**
     * Kept so the loop can cancel itself once a final status arrives.
     */
    private var synchingJob: Job? = null
    /**
     * Kept so initTimer(false) can stop a running countdown.
     */
    private var timerJob: Job? = null

    /**
     * Holds the value stored on each tick, in the same millisecond units as the stored field.
     */
    val remainingTimerSeconds = MutableLiveData<Long>()
    val timerFinishedEvent = SingleLiveEvent<Unit>()

    init {
        initSyncing()
    }

    // Polls the user status every 10 seconds until moderation is decided
    private fun initSyncing() {
        synchingJob = viewModelScope.launch {
            delay(10 * 1000L)
            while (true) {
                // Errors are ignored; the next poll retries
                loginRepository.getUser().catch { throwable ->
                }.collect { response ->
                    settingsRepository.user = response.data.user

                    // Only STATUS_REFUSED and STATUS_MODERATION_DONE stop polling; any other
                    // value keeps the loop running.
                    when (response.data.user.status) {
                        STATUS_REFUSED -> {
                            // Cancelling from inside the loop only takes effect at the next
                            // suspension point, the delay below, so the navigation on the
                            // following line still runs.
                            synchingJob?.cancel()
                            router.newRootScreen(Screens.Registration.Flow(ScreenType.UPLOAD_DOCUMENTS))
                        }
                        STATUS_MODERATION_DONE -> {
                            synchingJob?.cancel()
                            router.navigateTo(Screens.Trial(true))
                        }
                        else -> {}
                    }
                }
                delay(10 * 1000L)
            }
        }
    }

    /**
     * With true, a stored null returns without any event, and a value of zero or less fires the
     * event at once. Otherwise one tick runs per whole second: 3000 stores and publishes 3000,
     * 2000 and 1000, then fires the event.
     */
    fun initTimer(isStarted: Boolean) {
        if (isStarted) {
            timerJob = viewModelScope.launch {
                Log.d("TEST_TAG", "initTimer: STARTED")
                val finishedTimer =
                    settingsRepository.registrationFinishedTs ?: return@launch
                if (finishedTimer <= 0) {
                    timerFinishedEvent.call()
                    return@launch
                }
                repeat((finishedTimer / 1000).toInt()) { timer ->
                    delay(1000L)
                    // Written back on each tick, so a later start reads the reduced value instead
                    // of the original.
                    settingsRepository.registrationFinishedTs = finishedTimer - (timer * 1000)
                    remainingTimerSeconds.value =
                        settingsRepository.registrationFinishedTs
                }
                timerFinishedEvent.call()
            }
        } else {
            timerJob?.cancel()
            Log.d("TEST_TAG", "initTimer: CANCELED")
        }
    }

}
