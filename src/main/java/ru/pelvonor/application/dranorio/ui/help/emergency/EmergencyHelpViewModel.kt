/*
 * Sends an emergency help request through the FAQ repository and reports the outcome to the UI
 * through three observable fields: a loading flag, an error text and a success event.
 */
package ru.pelvonor.application.dranorio.ui.help.emergency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import ru.pelvonor.application.dranorio.model.repositories.FaqRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel

class EmergencyHelpViewModel
@Inject constructor(
    private val faqRepository: FaqRepository,
    val resourceManager: ResourceManager
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val helpRequestedEvent = SingleLiveEvent<Any>()

    fun requestHelp(email: String, message: String) {
        viewModelScope.launch {
            // onCompletion sits before catch, so it still runs on an upstream failure and clears
            // isLoading on both error and success; catch then turns the exception into a readable
            // errorMessage, and each value the flow emits fires helpRequestedEvent.
            faqRepository.requestHelp(email, message)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = it.userMessage(resourceManager) }
                .collect { helpRequestedEvent.call() }
        }
    }

}
