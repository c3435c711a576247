/*
 * Loads the user, the camera list with its schedule, and each camera's status, events and records,
 * and publishes every result through LiveData fields. Each request runs in viewModelScope as a
 * collected flow. A failure becomes a user message in errorMessage, except that the camera list
 * and camera status requests turn certain server status codes into dedicated one-shot events.
 * Constructing the object already fetches settings, the user and the cameras. Choosing a camera
 * goes through getCameraInfo, which loads its status first and then starts the events and records
 * requests; registered player controllers can all be paused at once.
 */
package ru.pelvonor.application.dranorio.ui.online

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.api.ServerError
import ru.dranorio.domain.model.Camera
import ru.dranorio.domain.model.CameraStatusData
import ru.dranorio.domain.model.Event
import ru.dranorio.domain.model.FilterModel
import ru.dranorio.domain.model.MessageData
import ru.dranorio.domain.model.Record
import ru.dranorio.domain.model.Schedule
import ru.dranorio.domain.model.User
import ru.pelvonor.application.dranorio.model.repositories.CameraRepository
import ru.pelvonor.application.dranorio.model.repositories.EventsRepository
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.repositories.TrialRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.online.player.PlayerFragment.Companion.PauseControllerI
import ru.terrakok.cicerone.Router

class OnlineVideoViewModel @Inject constructor(
    private val cameraRepository: CameraRepository,
    private val eventsRepository: EventsRepository,
    private val settingsRepository: SettingsRepository,
    private val trialRepository: TrialRepository,
    internal val resourceManager: ResourceManager,
    private val serviceRepository: ServiceRepository,
    private val router: Router
) : BaseViewModel() {

    val cameras = MutableLiveData<List<Camera>>()
    val schedule = MutableLiveData<Schedule>()
    val user = MutableLiveData<User>()
    val cameraStatus = MutableLiveData<CameraStatusData>()
    val isLoading = MutableLiveData<Boolean>()
    val events = MutableLiveData<List<Event>>()
    val records = MutableLiveData<List<Record>>()
    val sendReportMessage = SingleLiveEvent<MessageData>()

    val errorMessage = SingleLiveEvent<String>()
    val userLockedEvent = SingleLiveEvent<Unit>()
    val noAvailableCamerasEvent = SingleLiveEvent<String>()
    val noAvailableScheduleEvent = SingleLiveEvent<String>()
    val userLockedByAdminEvent = SingleLiveEvent<Unit>()
    val cameraNetworkErrorEvent = SingleLiveEvent<Unit>()

    val isNeedWb = MutableLiveData<Boolean>()

    /**
     * The list starts empty and is changed in place, so adding or removing a controller never
     * notifies observers of this LiveData.
     */
    val pauseControllers = MutableLiveData<MutableList<PauseControllerI>>(mutableListOf())

    fun addPauseController(controller: PauseControllerI) {
        // If the value were ever set to null, the controller would be dropped without notice.
        pauseControllers.value?.add(controller)
    }

    fun removePauseController(controller: PauseControllerI) {
        // Removes only the first equal entry, so a controller added twice needs two removals
        // before pause() stops reaching it.
        pauseControllers.value?.remove(controller)
    }

    /**
     * Every controller still registered is paused; a page's controller is removed with its page.
     */
    fun pause() {
        pauseControllers.value?.forEach {
            it.onPause()
        }
    }

    /**
     * The init block already requests the user and the cameras, so calling this starts a second
     * pair of requests.
     */
    fun init() {
        getUser()
        update()
    }

    fun update() {
        Log.i(TAG, "update: ")
        getCameras()
    }

    fun getUser() {
        Log.i(TAG, "getUser: ")
        viewModelScope.launch {
            // A null user leaves the previous value in place rather than clearing it.
            settingsRepository.getUser()?.let {
                user.value = it
            }
        }
    }

    /**
     * This block has to stay below the LiveData fields it writes to. viewModelScope dispatches on
     * Dispatchers.Main.immediate, so onStart can set isLoading before construction finishes.
     */
    init {
        fetchSettings()
        Log.i(TAG, "init: ")
        getUser()
        update()
    }

    private fun fetchSettings() {
        viewModelScope.launch {
            // catch handles only upstream failures; on failure the user sees a message and
            // isNeedWb stays unset.
            serviceRepository.settings()
                .catch { e ->
                    errorMessage.value = e.userMessage(resourceManager)
                }
                .collect {
                    isNeedWb.value = it.data.settings.wildberriesEnabled
                }
        }
    }

    fun getCameras() {
        Log.i(TAG, "getCameras: ")
        viewModelScope.launch {
            cameraRepository.getCameras()
                .onStart {
                    isLoading.value = true
                }
                .onCompletion {
                    isLoading.value = false
                }
                .catch {
                    // For example, a ServerError with status "NO_AVAILABLE_CAMERAS" fires only
                    // noAvailableCamerasEvent. A status not listed here, or any other exception,
                    // ends up as a message in errorMessage.
                    if (it is ServerError) {
                        when (it.status) {
                            "USER_LOCKED_NEED_PAY" -> userLockedEvent.call()
                            "NO_AVAILABLE_CAMERAS" -> noAvailableCamerasEvent.call()
                            "USER_LOCKED_BY_ADMIN" -> userLockedByAdminEvent.call()
                            "NO_AVAILABLE_SCHEDULE" -> noAvailableScheduleEvent.call()
                            "CAMERA_NETWORK_ERROR" -> cameraNetworkErrorEvent.call()
                            else -> {
                                errorMessage.value = it.userMessage(resourceManager)
                            }
                        }
                    } else {
                        errorMessage.value = it.userMessage(resourceManager)
                    }
                }
                .collect {
                    // The camera list and the schedule come from the same response, so they are
                    // always updated together.
                    cameras.value = it.data.cameras
                    schedule.value = it.data.schedule
                }
        }
    }

    fun markAsWatched(recordId: Int) {
        Log.i(TAG, "markAsWatched: ")
        viewModelScope.launch {
            // Failures here are only logged and never reach errorMessage.
            eventsRepository.markWatched(recordId)
                .catch {
                    Log.w(TAG, "markAsWatched", it)
                }
                .collect {
                    Log.i("SOMETAG", "markAsWatched: ")
                }
        }
    }

    var lastCameraId = 0
    /**
     * The position and lastCamera exclude each other. Setting position 3 nulls lastCamera, whose
     * setter then does nothing more. Setting a camera resets the position to -1, which leaves
     * lastCamera alone, so the two setters never loop.
     */
    var currentVpPosition = -1
        set(value) {
            field = value
            if (value >= 0) {
                lastCamera = null
            }
        }
    var lastCamera: Camera? = null
        set(value) {
            field = value
            if (value != null) {
                currentVpPosition = -1
            }
        }

    fun getCameraInfo(id: Int) {
        Log.i(TAG, "getCameraInfo: $id")
        // A negative id such as -1 starts no request and clears none of the previously loaded
        // status, events or records.
        if (id < 0) {
            return
        }
        viewModelScope.launch {
            // Unlike getCameras, this request does not touch isLoading.
            cameraRepository.getCameraStatus(id)
                .catch {
                    if (it is ServerError) {
                        when (it.status) {
                            "USER_LOCKED_NEED_PAY" -> userLockedEvent.call()
                            "NO_AVAILABLE_CAMERAS" -> noAvailableCamerasEvent.call()
                            "USER_LOCKED_BY_ADMIN" -> userLockedByAdminEvent.call()
                            "NO_AVAILABLE_SCHEDULE" -> noAvailableScheduleEvent.call()
                            "CAMERA_NETWORK_ERROR" -> cameraNetworkErrorEvent.call()
                            else -> {
                                errorMessage.value = it.userMessage(resourceManager)
                            }
                        }
                    } else {
                        errorMessage.value = it.userMessage(resourceManager)
                    }
                }
                .collect {
                    cameraStatus.value = it.data.camstatus
                }

            // These calls run only after the status flow has finished. Because catch absorbs
            // status errors, they still run when the status request fails. Each call launches its
            // own coroutine, so events and records load concurrently.
            getCameraEvents(id)
            getCameraRecords(id)
        }
    }

    fun sendProblemReport(id: Int) {
        viewModelScope.launch {
            cameraRepository.sendProblemReport(id)
                .catch {
                    // A failed report gives a plain error message with no status-specific events.
                    errorMessage.value = it.userMessage(resourceManager)
                }
                .collect {
                    // Sent through a SingleLiveEvent, so the message is delivered once and is not
                    // replayed.
                    sendReportMessage.value = it.data
                }
        }
    }

    private fun getCameraRecords(id: Int) {
        Log.i(TAG, "getCameraRecords: $id")
        viewModelScope.launch {
            cameraRepository.getRecords(id, null)
                .catch {
                    errorMessage.value = it.userMessage(resourceManager)
                }
                .collect {
                    // Only records.value is replaced, and a failure leaves the previous camera's
                    // records in place.
                    records.value = it.data.record
                }
        }
    }

    private fun getCameraEvents(id: Int, filterModel: FilterModel? = null) {
        Log.i(TAG, "getCameraEvents: $id")
        viewModelScope.launch {
            eventsRepository.getEvents(id, filterModel)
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
                    // Events are loaded here without a filter, because getCameraInfo relies on the
                    // filterModel default of null.
                    events.value = it.data.events
                }
        }
    }

    fun goToSearch(cameraId: Int) {
        // The search screen receives only the camera id; no filter or event list is passed along.
        router.navigateTo(Screens.SearchEvents(cameraId))
    }

    companion object {
        /**
         * Every log call here uses this tag, except the success line in markAsWatched.
         */
        private const val TAG = "ONLINE_VIDEO_VM"
    }
}
