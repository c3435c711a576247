/*
 * Drives the stories screen. Construction starts four independent coroutines in viewModelScope,
 * each collecting a repository Flow and publishing into the LiveData fields the UI observes. The
 * user, settings, tariff list and stories load at the same time, not in sequence. Liking,
 * disliking, marking as watched and revoking a self-block each finish by calling getStories again.
 * createPayment depends on tariffs already holding the list built by getPaymentInfo. isLoading is
 * written by the stories, payment-info and payment flows, so its value reflects whichever of them
 * changed it last.
 */
package ru.pelvonor.application.dranorio.ui.stories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Block
import ru.dranorio.domain.model.PaymentData
import ru.dranorio.domain.model.PaymentInfo
import ru.dranorio.domain.model.PaymentResponse
import ru.dranorio.domain.model.RateResponse
import ru.dranorio.domain.model.SettingsResponse
import ru.dranorio.domain.model.StoriesData
import ru.dranorio.domain.model.StoryCategory
import ru.dranorio.domain.model.User
import ru.dranorio.domain.model.UserData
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

    /**
     * Shared by three flows that run at the same time: the first one to complete sets it to false
     * while the others may still be loading.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val state: MutableLiveData<StateProfileEnum> = MutableLiveData()
    /**
     * createPayment reads the first element of the current value to decide whether paying is
     * allowed and which rate id to send.
     */
    val tariffs: SingleLiveEvent<List<Tariff>> = SingleLiveEvent()
    val paymentData: SingleLiveEvent<PaymentData> = SingleLiveEvent()
    val paymentPassedEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val user: MutableLiveData<User> = MutableLiveData()
    val stories: MutableLiveData<Pair<List<StoryCategory>, List<StoryCategory>>> = MutableLiveData()
    val isNeedWb: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * These calls only fix the launch order; each launch runs on its own, so the completion order
     * depends on the repositories.
     */
    init {
        fetchUser()
        fetchSettings()
        getPaymentInfo()
        getStories()
    }

    private fun fetchSettings() {
        viewModelScope.launch {
            // catch only intercepts failures from upstream of it, so an exception thrown inside
            // the collector is not routed to fetchSettingsError.
            serviceRepository.settings()
                .catch(fetchSettingsError())
                .collect(fetchSettingsCollector())
        }
    }

    private fun fetchSettingsCollector(): FlowCollector<BaseResponse<SettingsResponse>> =
        StoriesViewModelFetchSettingsCollector(this)

    private fun fetchSettingsError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        StoriesViewModelFetchSettingsError(this@StoriesViewModel)(it)
    }

    private fun fetchUser() {
        viewModelScope.launch {
            // A locally held user, if there is one, is published before the network flow starts.
            // When it is null, user keeps its previous value until the flow delivers.
            settingsRepository.getUser()?.let { user.value = it }

            // catch sits before userFlowMapper, so it handles failures of the login request but
            // not failures raised while mapping or collecting.
            loginRepository.getUser()
                .catch(fetchUserError())
                .userFlowMapper()
                .collect(fetchUserCollector())
        }
    }

    /**
     * Each response is unwrapped to its user before it reaches the user LiveData.
     */
    private fun Flow<BaseResponse<UserData>>.userFlowMapper(): Flow<User> {
        return StoriesViewModelUserMapFlow(this)
    }

    private fun fetchUserCollector(): FlowCollector<User> = StoriesViewModelUserCollector(this)

    private fun fetchUserError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        StoriesViewModelUserError(this@StoriesViewModel)(it)
    }

    /**
     * If blocks is null (orEmpty turns it into an empty list) or has no entry at SELF_BLOCK level,
     * first throws NoSuchElementException. The catch below receives that exception because
     * flatMapConcat sits upstream of it. flatMapConcat collects one revoke flow per info emission,
     * one after another.
     */
    fun revokeBlock() {
        viewModelScope.launch {
            // The user's own self-suspension is revoked, by the id block/info gives it.
            blockRepository.fetchBlockInfo()
                .flatMapConcat { info ->
                    blockRepository.revokeBlock(info.data.blocks.orEmpty().first { it.level == Block.SELF_BLOCK }.id)
                }
                .catch(revokeBlockError())
                .collect(revokeBlockCollector())
        }
    }

    /**
     * After a successful revoke, the state turns OK and the stories are reloaded.
     */
    private fun revokeBlockCollector(): FlowCollector<BaseResponse<Block>?> =
        StoriesViewModelRevokeBlockCollector(this)

    private fun revokeBlockError(): suspend FlowCollector<BaseResponse<Block>>.(Throwable) -> Unit =
        StoriesViewModelRevokeBlockError(this)

    /**
     * Each call starts a new collection without cancelling earlier ones, so repeated reloads from
     * like, dislike or watch can overlap.
     */
    fun getStories() {
        viewModelScope.launch {
            storiesRepository.getStories()
                .onStart(fetchStoriesStart())
                .onCompletion(fetchStoriesCompletion())
                .catch(fetchStoriesError())
                .collect(fetchStoriesCollector())
        }
    }

    private fun fetchStoriesStart(): suspend FlowCollector<BaseResponse<StoriesData>>.() -> Unit = {
        isLoading.value = true
    }

    /**
     * onCompletion runs on normal end, on failure and on cancellation, so the spinner is cleared
     * in every case. It sits above catch, so it runs before the error handler sees the exception.
     */
    private fun fetchStoriesCompletion(): suspend FlowCollector<BaseResponse<StoriesData>>.(Throwable?) -> Unit = {
        isLoading.value = false
    }

    private fun fetchStoriesError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        StoriesViewModelStoriesError(this@StoriesViewModel)(it)
    }

    private fun fetchStoriesCollector(): FlowCollector<BaseResponse<StoriesData>> =
        StoriesViewModelStoriesCollector(this)

    fun likeStory(recordId: Int) {
        viewModelScope.launch {
            storiesRepository.likeRecord(recordId)
                .catch(likeStoryError())
                .collect(likeStoryCollector())
        }
    }

    /**
     * getStories runs once per value the like flow emits.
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

    /**
     * Like the like path, a stories reload runs for each emitted value. Failures below skip the
     * reload.
     */
    private fun dislikeStoryCollector(): FlowCollector<Any?> = FlowCollector {
        getStories()
    }

    // Failures are ignored
    private fun dislikeStoryError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
    }

    private fun getPaymentInfo() {
        viewModelScope.launch {
            // The first catch sits before zip, so it only handles failures of the payment-info
            // flow and the onStart/onCompletion steps above it; the one after zip handles those of
            // the rate list. zip pairs one payment item with one rate list and stops when either
            // flow ends.
            paymentRepository.getPaymentInfo()
                .onStart(getPaymentInfoStart())
                .onCompletion(getPaymentInfoCompletion())
                .catch(getPaymentInfoError())
                .zip(paymentRepository.getRateList(), getPaymentInfoZipper())
                .catch(getPaymentInfoError())
                .collect(getPaymentInfoCollector())
        }
    }

    /**
     * Uses setValue, which must be called on the main thread. viewModelScope runs there by
     * default.
     */
    private fun getPaymentInfoStart(): suspend FlowCollector<BaseResponse<PaymentInfo>>.() -> Unit =
        {
            isLoading.value = true
        }

    /**
     * Fires when the payment-info flow ends, which can be before the rate list arrives and tariffs
     * is published.
     */
    private fun getPaymentInfoCompletion(): suspend FlowCollector<BaseResponse<PaymentInfo>>.(Throwable?) -> Unit =
        {
            isLoading.value = false
        }

    private fun getPaymentInfoError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        StoriesViewModelGetPaymentInfoError(this@StoriesViewModel)(it)
    }

    /**
     * A new helper instance turns each zipped pair into the tariff list. Only the first pair is
     * produced if either flow emits once.
     */
    private fun getPaymentInfoZipper(): suspend (BaseResponse<PaymentInfo>, BaseResponse<RateResponse>) -> List<Tariff> =
        { paymentInfo, rateList -> StoriesViewModelGetPaymentInfoTariffs()(paymentInfo, rateList) }

    private fun getPaymentInfoCollector(): FlowCollector<List<Tariff>> =
        StoriesViewModelPaymentInfoCollector(this)

    fun createPayment(autoPlay: Boolean, saveCard: Boolean = false, card: Int? = null) {
        // Precondition: getPaymentInfo must already have delivered a non-empty list. If tariffs is
        // null or canPay is null, `!!` throws NullPointerException. If the list is empty, first
        // throws NoSuchElementException. Both are thrown on the caller's thread before any
        // coroutine starts.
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
            // When the first tariff reports it cannot be paid, no request is made and only this
            // fixed text is published.
            errorMessage.value =
                "Повторная оплата будет доступна при приближении баланса к нулю"
        }
    }

    /**
     * postValue is used instead of setValue, so the update is queued to the main thread rather
     * than applied immediately.
     */
    private fun createPaymentStart(): suspend FlowCollector<PaymentResponse>.() -> Unit = {
        isLoading.postValue(true)
    }

    private fun createPaymentCompletion(): suspend FlowCollector<PaymentResponse>.(Throwable?) -> Unit =
        {
            StoriesViewModelCreatePaymentCompletion(this@StoriesViewModel)()
        }

    private fun createPaymentError(): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
        StoriesViewModelCreatePaymentError(this@StoriesViewModel)(it)
    }

    /**
     * paymentPassedEvent fires only for a payment made with an explicit card. Without a card, the
     * returned payment data is kept for the screen to open.
     */
    private fun createPaymentCollector(card: Int?): FlowCollector<PaymentResponse> =
        StoriesViewModelCreatePaymentCollector(card, this)

    /**
     * A successful mark triggers a full stories reload per emitted value. Failures leave the list
     * as it was.
     */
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
