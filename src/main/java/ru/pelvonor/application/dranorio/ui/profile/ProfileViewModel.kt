/*
 * Feeds the profile screen by loading referral data, the stored user, subscribers, children,
 * locations and a settings flag from injected repositories into LiveData fields that the screen
 * observes. Each loader starts its own coroutine in viewModelScope, so the loads begun at
 * construction run concurrently and may finish in any order. User actions such as changing
 * subscribers, sending a promo code or logging out run one repository flow each. Those flows
 * switch isLoading on and off around the request, send exception messages to errorMessage, and on
 * success fetch the affected data again. Subscriber results and logout outcomes go to separate
 * collector and handler objects, each built with this view model.
 */
package ru.pelvonor.application.dranorio.ui.profile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.Children
import ru.dranorio.domain.model.NewLocation
import ru.dranorio.domain.model.ReferralData
import ru.dranorio.domain.model.User
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.ChildrenRepository
import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.PaymentRepository
import ru.pelvonor.application.dranorio.model.repositories.ReferralRepository
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff
import ru.terrakok.cicerone.Router

/**
 * settingsRepository, resourceManager and router are internal rather than private, so code
 * elsewhere in the same module can reach them through an instance of this class.
 */
class ProfileViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    internal val settingsRepository: SettingsRepository,
    internal val resourceManager: ResourceManager,
    private val referralRepository: ReferralRepository,
    private val paymentRepository: PaymentRepository,
    internal val router: Router,
    private val childrenRepository: ChildrenRepository,
    private val locationsRepository: LocationsRepository,
    private val serviceRepository: ServiceRepository,
) : BaseViewModel() {

    companion object {
        private const val TAG = "PROFILE_VIEW_MODEL"
    }

    /**
     * Only the onStart steps of user actions set this to true, while loadSubscribers and
     * getPaymentInfo only ever set it to false.
     */
    val isLoading = MutableLiveData<Boolean>()

    val errorMessage = SingleLiveEvent<String>()

    val referralData = MutableLiveData<ReferralData>()

    val user = MutableLiveData<User>()

    /**
     * Holds whatever value sendReferral emitted, typed as Any, so observers can react without
     * reading it.
     */
    val isPromoConfirmed = SingleLiveEvent<Any>()

    /**
     * None of this class's own methods assigns subscribers or groups.
     */
    val subscribers = MutableLiveData<List<Tariff>>()

    val groups = MutableLiveData<List<Tariff>>()

    val children = MutableLiveData<List<Children>>()

    val locations = MutableLiveData<List<NewLocation>>()

    val isNeedWb = MutableLiveData<Boolean>()

    /**
     * fetchSettings is launched first, but each call only starts a coroutine, so launch order does
     * not decide which result arrives first.
     */
    init {
        fetchSettings()
        updateData()
    }

    /**
     * Each call starts five new coroutines. Repeated calls can overlap, and the LiveData fields
     * then keep whichever response arrived last.
     */
    fun updateData() {
        getReferral()
        loadUser()
        loadSubscribers()
        getChildrenList()
        loadLocations()
    }

    /**
     * Errors here are only logged, so isNeedWb stays unset until a successful emission.
     */
    private fun fetchSettings() {
        viewModelScope.launch {
            serviceRepository.settings()
                .catch { Log.e(TAG, "Fetch settings: $it") }
                .collect { result ->
                    isNeedWb.value = result.data.settings.wildberriesEnabled
                }
        }
    }


    /**
     * Thrown exceptions go to errorMessage, and the list keeps its last value.
     */
    private fun loadLocations() {
        viewModelScope.launch {
            locationsRepository.getLocations()
                .catch { errorMessage.value = it.message }
                .collect { result ->
                    locations.value = result.data.locations
                }
        }
    }

    /**
     * Follows the same rule as loadLocations: a failure reports its message, and children keeps
     * its previous list.
     */
    private fun getChildrenList() {
        viewModelScope.launch {
            childrenRepository
                .getChildrenList()
                .catch { errorMessage.value = it.message }
                .collect { result ->
                    children.value = result.data.children
                }
        }
    }

    // Internal because the subscriber collectors refresh the list through it
    internal fun loadSubscribers() {
        viewModelScope.launch {
            paymentRepository.getSubscribers()
                .catch {
                    isLoading.value = false
                    Log.e(TAG, "Get subscribers: $it")
                }
                .collect { result ->
                    isLoading.value = false
                    Log.d(TAG, "Get subscribers result: $result")
                    // A fresh collector is built for every emission and receives this view model
                    // along with the result.
                    ProfileViewModelSubscribersCollector(this@ProfileViewModel).emit(result)
                }
        }
    }


    /**
     * Emissions only clear isLoading, and the payment info payload itself is dropped here.
     */
    fun getPaymentInfo() {
        viewModelScope.launch {
            paymentRepository.getPaymentInfo()
                .catch {
                    isLoading.value = false
                    errorMessage.value = it.message
                }
                .collect {
                    isLoading.value = false
                }
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            // A null from getUser leaves user holding its previous value instead of clearing it.
            val result: User? = settingsRepository.getUser()
            if (result != null) {
                user.value = result
            }
        }
    }

    /**
     * Success and failure alike drop the local session and reset navigation to SMS sign-in.
     */
    fun logout() {
        viewModelScope.launch {
            loginRepository.logout()
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch(ProfileLogoutErrorHandler(this@ProfileViewModel))
                .collect(ProfileLogoutCollector(this@ProfileViewModel))
        }
    }

    private fun getReferral() {
        viewModelScope.launch {
            referralRepository.loadReferral()
                .catch { errorMessage.value = it.message }
                .collect { result ->
                    referralData.value = result.data
                }
        }
    }

    fun enableSubscriber(id: String) {
        viewModelScope.launch {
            paymentRepository.enableSubscriber(id)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = it.message }
                .collect {
                        // On success the subscriber list is fetched again, and that fetch also
                        // sets isLoading to false when it finishes.
                        loadSubscribers()
                }
        }
    }

    fun disableSubscriber(id: String) {
        viewModelScope.launch {
            paymentRepository.disableSubscriber(id)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = it.message }
                .collect {
                        // Same pattern as enableSubscriber: a successful change triggers a fresh
                        // loadSubscribers.
                        loadSubscribers()
                }
        }
    }

    fun addSubscriber(phone: String) {
        viewModelScope.launch {
            paymentRepository.addNewSubscriber(phone)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = it.message }
                .collect {
                        // A newly added phone number only shows up once this reload of subscribers
                        // returns.
                        loadSubscribers()
                }
        }
    }

    fun sendPromocode(code: String) {
        viewModelScope.launch {
            referralRepository
                .sendReferral(code)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = it.message }
                .collect {
                        // Confirmation is posted before the reload, so observers learn of it even
                        // if getReferral later fails.
                        isPromoConfirmed.value = it
                        // Reloads referralData so it reflects the promo code that was just
                        // applied.
                        getReferral()
                }
        }
    }

    /**
     * Opens the edit screen through the Cicerone router, adding it on top of the current screen
     * chain.
     */
    fun goToEditProfile() = router.navigateTo(Screens.EditProfile)
}
