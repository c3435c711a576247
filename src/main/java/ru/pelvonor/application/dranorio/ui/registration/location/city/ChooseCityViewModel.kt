/*
 * Loads cities from the locations repository and publishes them, sorted by name, as LiveData with
 * a loading flag and error text. Because onCompletion sits before catch, the loading flag is
 * cleared on both success and failure.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.Data
import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel

class ChooseCityViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val list = MutableLiveData<List<Data>>()
    val errorMessage = SingleLiveEvent<String>()

    init {
        // Loading starts on creation, so the screen needs no explicit call.
        getCities()
    }

    /**
     * Each call launches a new collection in viewModelScope, cancelled when the view model is
     * cleared.
     */
    fun getCities() {
        viewModelScope.launch {
            locationsRepository.getCities()
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { exception ->
                    errorMessage.value = exception.userMessage(resourceManager)
                }.collect {
                    // Cities named Omsk and Kazan are published as Kazan, Omsk.
                    list.value = it.data.cities.sortedBy { it.name }
                }
        }
    }

}
