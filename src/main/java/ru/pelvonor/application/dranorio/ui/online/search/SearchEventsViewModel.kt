/*
 * Loads either the events or the recordings of one camera and publishes them, plus any error text,
 * through LiveData the view observes. Each loader collects a repository flow in viewModelScope and
 * overwrites the shared list, so whichever flow emits last decides what is shown.
 */
package ru.pelvonor.application.dranorio.ui.online.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import ru.pelvonor.application.dranorio.model.repositories.CameraRepository
import ru.pelvonor.application.dranorio.model.repositories.EventsRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.terrakok.cicerone.Router

class SearchEventsViewModel @Inject constructor(
    private val router: Router,
    private val eventsRepository: EventsRepository,
    private val resourceManager: ResourceManager,
    private val cameraRepository: CameraRepository,
) : BaseViewModel() {

    val list = MutableLiveData<List<Any>>()

    val isLoading = MutableLiveData<Boolean>()

    val errorMessage = SingleLiveEvent<String>()

    /**
     * Set to false when events arrive and true when records arrive, so the view knows whether the
     * list came from the time-based query.
     */
    val isCancelTimeFilterVisible = MutableLiveData<Boolean>()

    fun getEvents(cameraId: Int) {
        viewModelScope.launch {
            // Passes null as the second argument, while getRecords passes a time.
            eventsRepository.getEvents(cameraId, null).catch { e ->
                errorMessage.value = e.userMessage(resourceManager)
            }.collect { data ->
                isCancelTimeFilterVisible.value = false
                list.value = data.data.events
            }
        }
    }

    fun getRecords(cameraId: Int, time: Long) {
        viewModelScope.launch {
            cameraRepository.getRecords(cameraId, time).catch { e ->
                errorMessage.value = e.userMessage(resourceManager)
            }.collect {
                isCancelTimeFilterVisible.value = true
                list.value = it.data.record
            }
        }
    }

    fun goBack() = router.exit()
}
