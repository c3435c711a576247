/*
 * Loads the groups of a chosen place and registers the picked group, exposing loading state, the
 * group list and one-off error text as LiveData for the screen. getGroups and selectGroup each
 * launch a flow in viewModelScope and bracket it with the same isLoading start and completion
 * hooks. selectGroup chains location registration into a user refresh, stores that user, then
 * navigates. The injected screenType decides where that navigation goes.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.api.WrongDeviceError
import ru.dranorio.domain.model.Data
import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.terrakok.cicerone.Router

class ChooseGroupViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val resourceManager: ResourceManager,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    private val router: Router,
    private val flowRouter: FlowRouter,
    private val screenType: ScreenType
) : BaseViewModel() {

    /**
     * Set true in onStart and false in onCompletion, which runs on both success and failure, so it
     * drops back to false whichever way a request ends.
     */
    val isLoading = MutableLiveData<Boolean>()
    val list = MutableLiveData<List<Data>>()
    /**
     * Both methods turn caught throwables into text through userMessage and post it here.
     */
    val errorMessage = SingleLiveEvent<String>()

    fun getGroups(placeId: Int) {
        viewModelScope.launch {
            // On success the list is replaced with the group field of the response's data; on
            // failure it keeps its previous value.
            locationsRepository.getKindergartenGroups(placeId)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = userMessage(it, resourceManager) }
                .collect { list.value = it.data.group }
        }
    }

    fun selectGroup(id: Int) {
        viewModelScope.launch {
            locationsRepository.registerLocation(id)
                .flatMapConcat {
                    // For each registration result the user is refetched and saved before the item
                    // becomes Unit; this catch only shows the error and emits nothing, so the
                    // collector below does not navigate.
                    loginRepository.getUser()
                        .onEach { settingsRepository.setUser(it.data.user) }
                        .catch { errorMessage.value = userMessage(it, resourceManager) }
                        .map { }
                }
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch {
                    // WrongDeviceError emits Unit, so the collector still navigates; any other
                    // failed registration shows its message and stays on this screen.
                    if (it is WrongDeviceError) {
                        emit(Unit)
                    } else {
                        errorMessage.value = userMessage(it, resourceManager)
                    }
                }
                .collect {
                    when (screenType) {
                        // These three flows continue to the documents screen inside the current
                        // flow, while any other type replaces the whole stack with the main
                        // screen.
                        ScreenType.SETUP_PASSWORD, ScreenType.SETUP_LOCATION, ScreenType.REGISTRATION -> flowRouter.navigateTo(Screens.Registration.Documents)
                        else -> router.newRootScreen(Screens.Main)
                    }
                }
        }
    }
}
