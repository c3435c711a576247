/*
 * Loads a place's groups and submits a child's move to a new location, publishing results to the
 * UI through observable fields. Each public call launches a coroutine in viewModelScope that
 * collects one repository Flow. It raises isLoading before collection, lowers it on completion and
 * turns any failure into a message via userMessage. Both calls write the same isLoading field.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.Data
import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel

class EditLocationViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the groups from the last successful getGroups call and keeps its previous value when
     * loading fails.
     */
    val list = MutableLiveData<List<Data>>()
    val errorMessage = SingleLiveEvent<String>()
    /**
     * Set to true only when the status equals "ok" ignoring case, so "OK" gives true and "error"
     * gives false.
     */
    val changeLocation = SingleLiveEvent<Boolean>()

    fun getGroups(placeId: Int) {
        viewModelScope.launch {
            locationsRepository.getKindergartenGroups(placeId)
                .onStart {
                    isLoading.value = true
                }
                .onCompletion {
                    isLoading.value = false
                }
                .catch {
                    // Errors from the repository flow become user-facing text here instead of
                    // cancelling the coroutine, so nothing is collected for that call.
                    errorMessage.value = userMessage(it, resourceManager)
                }
                .collect { response ->
                    list.value = response.data.group
                }
        }
    }

    fun changeGroup(childId: Long, newLocation: Int) {
        viewModelScope.launch {
            locationsRepository.changeLocation(childId, newLocation)
                .onStart {
                    isLoading.value = true
                }
                .onCompletion {
                    isLoading.value = false
                }
                .catch {
                    // A failed change sets only errorMessage, so changeLocation receives no value
                    // for that call.
                    errorMessage.value = userMessage(it, resourceManager)
                }
                .collect { response ->
                    changeLocation.value = response.status.lowercase() == "ok"
                }
        }
    }

}
