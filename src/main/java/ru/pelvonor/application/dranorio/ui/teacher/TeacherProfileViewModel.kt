/*
 * Backs a teacher profile screen: on creation it publishes the stored user and loads income into
 * LiveData, and on logout it clears the session and makes SMS authentication the new root screen.
 * The income and logout flows share isLoading and errorMessage, which are set from onStart,
 * onCompletion and catch.
 */
package ru.pelvonor.application.dranorio.ui.teacher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import ru.dranorio.domain.model.IncomeData
import ru.dranorio.domain.model.User
import ru.pelvonor.application.dranorio.model.repositories.IncomeRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.terrakok.cicerone.Router

class TeacherProfileViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val incomeRepository: IncomeRepository,
    private val resourceManager: ResourceManager,
    private val loginRepository: LoginRepository,
    private val router: Router
) : BaseViewModel() {

    val user = MutableLiveData<User>()
    val income = MutableLiveData<IncomeData>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * Both loads start at construction, so observers get data without calling anything.
     */
    init {
        loadUser()
        loadIncome()
    }

    private fun loadIncome() {
        viewModelScope.launch {
            // Each emitted response is unwrapped to its data before reaching income.
            incomeRepository.getIncome()
                .map { it.data }
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch {
                    errorMessage.value = it.userMessage(resourceManager)
                }
                .collect {
                    income.value = it
                }
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            // With no stored user, user keeps no value.
            settingsRepository.user?.let {
                user.value = it
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            loginRepository.logout()
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch {
                    errorMessage.value = it.userMessage(resourceManager)
                }
                .collect {
                    // Session clearing and navigation happen only for a value emitted by logout;
                    // an error or an empty completion leaves the session intact.
                    settingsRepository.clearSession()
                    // newRootScreen replaces the navigation chain, so back cannot return to the
                    // profile.
                    router.newRootScreen(Screens.Auth.SendSms())
                }
        }
    }
}
