/*
 * Loads the places of one city from the repository and exposes them to the screen through
 * observable fields. getPlaces collects the repository flow in viewModelScope, raises isLoading
 * while it runs, turns a failure into a text for errorMessage and flattens each response into one
 * list of id and name pairs.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.place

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

class ChoosePlaceViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    /**
     * True from flow start until it completes, fails or is cancelled, since onCompletion runs in
     * all three cases.
     */
    val isLoading = MutableLiveData<Boolean>()
    val list = MutableLiveData<List<Data>>()
    val errorMessage = SingleLiveEvent<String>()

    fun getPlaces(cityId: Int) {
        viewModelScope.launch {
            // Each call starts a new collection without cancelling an earlier one, so overlapping
            // calls can write list and isLoading in any order.
            locationsRepository.getSchoolsOrKindergardens(cityId)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = it.userMessage(resourceManager) }
                .collect { response ->
                    // Kindergartens first, then schools
                    list.value = response.data.kindergartens.map {
                        Data(
                            id = it.id,
                            name = it.name
                        )
                    }.plus(
                        response.data.schools.map {
                            Data(
                                id = it.id,
                                name = it.name
                            )
                        })
                }
        }

    }
}
