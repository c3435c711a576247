/*
 * Backs the trial registration screen: on creation it loads trial data, and on request it
 * activates the trial, exposing progress, data, errors and one-shot events through LiveData. Both
 * requests run the same flow pipeline, setting the shared loading flag around the repository call,
 * and navigation goes through the Cicerone router.
 */
package ru.pelvonor.application.dranorio.ui.registration.trial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.TrialData
import ru.pelvonor.application.dranorio.model.repositories.TrialRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.terrakok.cicerone.Router

class TrialViewModel @Inject constructor(
    private val trialRepository: TrialRepository,
    private val resourceManager: ResourceManager,
    private val router: Router
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    val trialData = MutableLiveData<TrialData>()

    val errorMessage = SingleLiveEvent<String>()

    val trialActivatedEvent = SingleLiveEvent<Any>()

    /**
     * Loading starts as soon as the view model is built, so observers get data without asking for
     * it.
     */
    init {
        getTrial()
    }

    private fun getTrial() {
        viewModelScope.launch {
            trialRepository.loadTrial()
                .onStart {
                    isLoading.value = true
                }
                .onCompletion {
                    isLoading.value = false
                }
                .catch {
                    errorMessage.value = it.userMessage(resourceManager)
                }
                .collect {
                    trialData.value = it.data
                }
        }
    }

    fun activateTrial() {
        viewModelScope.launch {
            trialRepository.sendTrial()
                .onStart {
                    isLoading.value = true
                }
                .onCompletion {
                    isLoading.value = false
                }
                .catch {
                    // An activation error is not shown; the user is sent on to the main screen
                    // instead.
                    navigateToNextScreen()
                }
                .collect {
                    trialActivatedEvent.call()
                }
        }
    }

    fun navigateToNextScreen() {
        // Clears the navigation chain, so going back does not return to registration.
        router.newRootScreen(Screens.Main)
    }
}
