package ru.pelvonor.application.dranorio.ui.stories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.PaymentData
import ru.dranorio.domain.model.Rate
import ru.dranorio.domain.model.Settings
import ru.dranorio.domain.model.StoryCategory
import ru.dranorio.domain.model.StorySuit
import ru.dranorio.domain.model.User
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.BlockRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.PaymentRepository
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.repositories.StoriesRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff

class StoriesViewModel @Inject constructor(
    private val storiesRepository: StoriesRepository,
    private val serviceRepository: ServiceRepository,
    internal val settingsRepository: SettingsRepository,
    private val loginRepository: LoginRepository,
    private val blockRepository: BlockRepository,
    private val paymentRepository: PaymentRepository,
    internal val resourceManager: ResourceManager
) : BaseViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val state: MutableLiveData<StateProfileEnum> = MutableLiveData()
    val tariffs: SingleLiveEvent<List<Tariff>> = SingleLiveEvent()
    val paymentData: SingleLiveEvent<PaymentData> = SingleLiveEvent()
    val paymentPassedEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val user: MutableLiveData<User> = MutableLiveData()
    val stories: MutableLiveData<Pair<List<StoryCategory>, List<StoryCategory>>> = MutableLiveData()
    val isNeedWb: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The four requests run concurrently. Stories and payment info share isLoading, so whichever
     * finishes first clears it while the other may still be running.
     */
    init {
        fetchUser()
        fetchSettings()
        getPaymentInfo()
        getStories()
    }

    private fun fetchSettings() {
        viewModelScope.launch {
            serviceRepository.settings()
                .catch(fetchSettingsError())
                .collect(fetchSettingsCollector())
        }
    }

    private fun fetchSettingsCollector(): FlowCollector<Settings> = FlowCollector { settings ->
        errorMessage.value = settings.additionalInfo?.paywallScriptId ?: ""
    }

    private fun fetchSettingsError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        errorMessage.value = it.message
    }

    private fun fetchUser() {
        viewModelScope.launch {
            // The stored user is shown at once. The network result then replaces it.
            settingsRepository.getUser()?.let { user.value = it }

            loginRepository.getUser()
                .catch(fetchUserError())
                .userFlowMapper()
                .collect(fetchUserCollector())
        }
    }

    /**
     * The current rate is converted to its UI form before it reaches the user LiveData.
     */
    private fun Flow<User>.userFlowMapper(): Flow<User> {
        return map { user ->
            user.copy(currentRate = user.currentRate?.toUserRateUi())
        }
    }

    private fun fetchUserCollector(): FlowCollector<User> = FlowCollector {
        user.value = it
    }

    private fun fetchUserError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        errorMessage.value = it.message
    }

    fun revokeBlock() {
        viewModelScope.launch {
            blockRepository.revokeBlock(1)
                .catch(revokeBlockError())
                .collect(revokeBlockCollector())
        }
    }

    /**
     * After a successful revoke, the user is reloaded so the UI reflects the new block state.
     */
    private fun revokeBlockCollector(): FlowCollector<Any?> = FlowCollector {
        fetchUser()
    }

    private fun revokeBlockError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        errorMessage.value = it.message
    }

    fun getStories() {
        // onCompletion comes before catch, so it also runs on failure and isLoading is cleared
        // whether the request succeeds or not.
        viewModelScope.launch {
            storiesRepository.getStories()
                .onStart(fetchStoriesStart())
                .onCompletion(fetchStoriesCompletion())
                .catch(fetchStoriesError())
                .collect(fetchStoriesCollector())
        }
    }

    private fun fetchStoriesStart(): suspend FlowCollector<List<StorySuit>>.() -> Unit = {
        isLoading.value = true
    }

    private fun fetchStoriesCompletion(): suspend FlowCollector<List<StorySuit>>.(Throwable?) -> Unit = {
        isLoading.value = false
    }

    private fun fetchStoriesError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        errorMessage.value = it.message
    }

    private fun fetchStoriesCollector(): FlowCollector<List<StorySuit>> = FlowCollector {
        // The emitted list must hold at least two suits. Index 0 becomes the first list of the
        // pair and index 1 the second.
        stories.postValue(Pair(it[0].toStoryCategoryUiList(), it[1].toStoryCategoryUiList()))
    }

    fun likeStory(recordId: Int) {
        viewModelScope.launch {
            storiesRepository.likeRecord(recordId)
                .catch(likeStoryError())
                .collect(likeStoryCollector())
        }
    }

    /**
     * The whole stories list is reloaded rather than patched locally.
     */
    private fun likeStoryCollector(): FlowCollector<Any?> = FlowCollector {
        getStories()
    }

    // Failures are ignored
    private fun likeStoryError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
    }

    fun dislikeStory(recordId: Int) {
        viewModelScope.launch {
            storiesRepository.dislikeRecord(recordId)
                .catch(dislikeStoryError())
                .collect(dislikeStoryCollector())
        }
    }

    private fun dislikeStoryCollector(): FlowCollector<Any?> = FlowCollector {
        getStories()
    }

    // Failures are ignored
    private fun dislikeStoryError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
    }

    private fun getPaymentInfo() {
        viewModelScope.launch {
            // The catch sits before zip, so it only handles failures of the payment-info flow and
            // the onStart/onCompletion steps above it. zip pairs one payment item with one rate
            // list and stops when either flow ends.
            paymentRepository.getPaymentInfo()
                .onStart(getPaymentInfoStart())
                .onCompletion(getPaymentInfoCompletion())
                .catch(getPaymentInfoError())
                .zip(paymentRepository.getRateList(), getPaymentInfoZipper())
                .collect(getPaymentInfoCollector())
        }
    }

    private fun getPaymentInfoStart(): suspend FlowCollector<PaymentData>.() -> Unit =
        {
            isLoading.value = true
        }

    private fun getPaymentInfoCompletion(): suspend FlowCollector<PaymentData>.(Throwable?) -> Unit =
        {
            isLoading.value = false
        }

    /**
     * A NetworkConnectionException maps to NO_NETWORK, and any other failure maps to
     * UNKNOWN_ERROR.
     */
    private fun getPaymentInfoError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        state.value = when {
            it is NetworkConnectionException -> StateProfileEnum.NO_NETWORK
            else -> StateProfileEnum.UNKNOWN_ERROR
        }
    }

    private fun getPaymentInfoZipper(): suspend (PaymentData, List<Rate>) -> Pair<PaymentData, List<Rate>> =
        { paymentInfo, rateList -> Pair(paymentInfo, rateList) }

    private fun getPaymentInfoCollector(): FlowCollector<Pair<PaymentData, List<Rate>>> =
        FlowCollector { pair ->
            paymentData.value = pair.first
            // The first saved card is preselected. This changes the same object that was just set
            // on paymentData.
            if (pair.first.cards.isNotEmpty()) {
                pair.first.cards.first().hasSelected = true
            }

            // The tariffs are built from user.value as it is at this moment. If the user request
            // has not finished yet, null is passed.
            tariffs.value =
                pair.second.toRateUiList(
                    user.value,
                    resourceManager.getString(R.string.try_free)
                )

            // Only the first tariff can become a trial, and only when no trial was used, the
            // tariff plan id equals listId and the user has no current rate.
            tariffs.value?.first()?.isTrial =
                !pair.first.isTrialed && pair.first.tarifPlanId == pair.first.listId &&
                        user.value?.currentRate == null

            // An empty rate list takes priority over having no cards. paymentData was set a few
            // lines above, so it is not null here.
            state.value =
                when {
                    tariffs.value.isNullOrEmpty() -> StateProfileEnum.NO_RATE_LIST
                    paymentData.value!!.cards.isEmpty() -> StateProfileEnum.NO_CARDS
                    else -> StateProfileEnum.PAYMENT_DATA
                }
        }

    fun createPayment(autoPlay: Boolean, saveCard: Boolean = false, card: Int? = null) {
        // Only the first tariff decides whether a payment may start and which rate id is sent.
        if (tariffs.value?.first()?.canPay!!) {
            viewModelScope.launch {
                paymentRepository.createPayment(
                    autoPlay,
                    saveCard,
                    card,
                    tariffs.value?.first()?.currentRateId
                )
                    .onStart(createPaymentStart())
                    .onCompletion(createPaymentCompletion())
                    .catch(createPaymentError())
                    .collect(createPaymentCollector(card))
            }
        } else {
            errorMessage.value =
                "Повторная оплата будет доступна при приближении баланса к нулю"
        }
    }

    /**
     * postValue is used here, while the stories and payment-info flows set isLoading with value.
     */
    private fun createPaymentStart(): suspend FlowCollector<PaymentData>.() -> Unit = {
        isLoading.postValue(true)
    }

    private fun createPaymentCompletion(): suspend FlowCollector<PaymentData>.(Throwable?) -> Unit =
        {
            isLoading.postValue(false)
        }

    private fun createPaymentError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        errorMessage.value = it.message
    }

    /**
     * paymentPassedEvent fires only for a payment made with an explicit card. Without a card, a
     * successful result sets nothing here.
     */
    private fun createPaymentCollector(card: Int?): FlowCollector<PaymentData> = FlowCollector {
        if (card != null) {
            paymentPassedEvent.value = Unit
        }
    }

    fun markStoryAsWatched(recordId: Int) {
        viewModelScope.launch {
            storiesRepository.markAsWatched(recordId)
                .catch(markStoryAsWatchedError())
                .collect(markStoryAsWatchedCollector())
        }
    }

    private fun markStoryAsWatchedCollector(): FlowCollector<Any?> = FlowCollector {
        getStories()
    }

    // Failures are ignored
    private fun markStoryAsWatchedError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit =
        {
        }
}
