/*
 * Loads a camera's records from the repository into LiveData for the screen while tracking loading
 * state and routing failures. receiveRecords collects the repository flow in viewModelScope,
 * toggles isLoading around it, and replaces records with each emitted response.
 */
package ru.pelvonor.application.dranorio.ui.records

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.api.ServerError
import ru.dranorio.domain.model.Record
import ru.pelvonor.application.dranorio.model.repositories.CameraRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel

class RecordsViewModel @Inject constructor(
    private val cameraRepository: CameraRepository,
    val resourceManager: ResourceManager
) : BaseViewModel() {

    /**
     * Set true before the flow starts and false when it ends, whether it completes normally, fails
     * or is cancelled.
     */
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val records = MutableLiveData<List<Record>>()
    /**
     * Carries no payload; observers only react to call().
     */
    val errorBalance = SingleLiveEvent<Any>()

    /**
     * The nullable timestamp is passed unchanged to the repository, and every call launches a
     * separate collection.
     */
    fun receiveRecords(id: Int, timestamp: Long?) {
        viewModelScope.launch {
            // Because onCompletion sits above catch, isLoading is cleared before the error is
            // handled.
            cameraRepository.getRecords(id, timestamp)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch {
                    // Only a ServerError with the matching status raises the balance event; any
                    // other error becomes a message.
                    if (it is ServerError && it.status == "USER_LOCKED_NEED_PAY"){
                        // the server reports that the account needs payment
                        errorBalance.call()
                    } else {
                        errorMessage.value = it.userMessage(resourceManager)
                    }
                }
                .collect { records.value = it.data.record }
        }
    }


}
