/*
 * Backs a payment screen by turning repository flows into LiveData fields that the UI observes:
 * trial data, auto-payment state, day-off settings, tariffs, block info and the user. Construction
 * runs update() and fetchSettings(). Each request they make runs in its own coroutine in
 * viewModelScope, so results arrive in no fixed order. Actions such as paying, toggling
 * subscribers, disabling auto-payment or changing blocks call a repository. Most of them then
 * re-run getPaymentInfo or fetchBlockInfo, so observed state is reloaded rather than edited
 * locally. Failures go through parseError into errorMessage, except in checkAutoPayment.
 */
package ru.pelvonor.application.dranorio.ui.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.Block
import ru.dranorio.domain.model.PaymentData
import ru.dranorio.domain.model.TrialData
import ru.dranorio.domain.model.User
import ru.pelvonor.application.dranorio.model.repositories.BlockRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.PaymentRepository
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.repositories.TrialRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff
import ru.pelvonor.application.dranorio.ui.profile.adapter.TariffType
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    internal val settingsRepository: SettingsRepository,
    private val loginRepository: LoginRepository,
    private val trialRepository: TrialRepository,
    internal val resourceManager: ResourceManager,
    private val serviceRepository: ServiceRepository,
    private val blockRepository: BlockRepository
) : BaseViewModel() {

    val user = MutableLiveData<User>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    /**
     * createPayment reads the first element of this list and updateTariff edits prices inside it,
     * so both depend on a list having been set here first.
     */
    val tariffs = SingleLiveEvent<List<Tariff>>()
    val isAutoPaymentOn = MutableLiveData<Boolean>()
    val paymentData = SingleLiveEvent<PaymentData>()
    /**
     * Only ever carries Unit; observers react to the event itself, not to its value.
     */
    val paymentPassedEvent = SingleLiveEvent<Any>()
    val isDayOff = MutableLiveData<Boolean>()
    val blockInfo = MutableLiveData<List<Block>>()
    val btnText = MutableLiveData<String>()
    val isNeedWb = MutableLiveData<Boolean>()
    val trialData = MutableLiveData<TrialData>()

    /**
     * updateText compares a rate id against this value to choose the button label. It starts at 0,
     * so until it is changed only a rate id of 0 gives the top-up label.
     */
    var currentTariffId = 0

    /**
     * Settings are requested twice at startup: once in fetchSettings for the wildberriesEnabled
     * flag, and once through update() in getSettings.
     */
    init {
        update()
        fetchSettings()
    }

    fun update(){
        getTrial()
        checkAutoPayment()
        getSettings()
        getPaymentInfo()
        fetchBlockInfo()
        fetchUser()
    }

    private fun getTrial(){
        viewModelScope.launch {
           // The loading flag is set on start and cleared in onCompletion, catch and collect, so
           // it ends up false whichever path finishes the flow.
           trialRepository.loadTrial()
               .onStart {
                   isLoading.postValue(true)
               }
               .onCompletion {
                   isLoading.postValue(false)
               }
               .catch { error ->
                   isLoading.postValue(false)
                   errorMessage.postValue(error.parseError())
               }
               .collect {
                   isLoading.postValue(false)
                   trialData.postValue(it.data)
               }
        }
    }

    private fun fetchSettings(){
        viewModelScope.launch {
            serviceRepository.settings()
                .catch { error ->
                    isLoading.postValue(false)
                    errorMessage.postValue(error.parseError())
                }
                .collect {
                    // Only the wildberriesEnabled flag is kept here. getSettings reads the day
                    // type separately.
                    isNeedWb.postValue(it.data.settings.wildberriesEnabled)
                }
        }
    }

    fun createPayment(autoPlay: Boolean, saveCard: Boolean = false, card: Int? = null) {
        // Only the first tariff is consulted. Its canPay decides whether a payment may start, and
        // its currentRateId is the rate passed to the repository.
        val canPay = tariffs.value?.first()?.canPay
        if (canPay!!) {
            viewModelScope.launch {
                paymentRepository.createPayment(autoPlay, saveCard, card, tariffs.value?.first()?.currentRateId)
                    .onStart {
                        isLoading.postValue(true)
                    }
                    .onCompletion {
                        isLoading.postValue(false)
                    }
                    .catch { error ->
                        isLoading.postValue(false)
                        errorMessage.postValue(error.parseError())
                    }
                    .collect {
                        // When a card id was given, the response data is not used and only
                        // paymentPassedEvent fires. Without a card id, the returned PaymentData is
                        // published for the screen to handle.
                        if(card != null){
                            paymentPassedEvent.postValue(Unit)
                        } else {
                            paymentData.postValue(it.data)
                        }
                    }
            }
        } else {
            // Written with .value instead of postValue because this branch runs synchronously.
            // LiveData allows that only on the main thread, so createPayment is expected to be
            // called from it.
            errorMessage.value = "Повторная оплата будет доступна при приближении баланса к нулю"
        }
    }

    fun addBlock(){
        viewModelScope.launch {
            blockRepository.addBlock()
                .catch { error ->
                    errorMessage.postValue(error.parseError())
                }
                .collect {
                    // Every emission of the add call reloads the whole block list instead of
                    // changing blockInfo locally.
                    fetchBlockInfo()
                }
        }
    }

    fun revokeBlock(){
        viewModelScope.launch {
            // The id comes from the first loaded block. When blockInfo has no value yet,
            // return@launch ends the coroutine without sending a request.
            blockRepository.revokeBlock(blockInfo.value?.first()?.id ?: return@launch)
                .catch { error ->
                    errorMessage.postValue(error.parseError())
                }
                .collect {
                    fetchBlockInfo()
                }
        }
    }

    fun checkAutoPayment() {
        viewModelScope.launch {
            // A failure is treated as auto-payment being off, and no error message is shown.
            paymentRepository.checkAutoPayment()
                .catch { error ->
                    isAutoPaymentOn.postValue(false)
                }
                .collect {
                    isAutoPaymentOn.postValue(it.data.repeat)
                }
        }
    }

    fun fetchUser(){
        viewModelScope.launch {
            // When settingsRepository holds a user, that user is published first. The
            // loginRepository result then arrives later through GetUserResultCollector.
            settingsRepository.getUser()?.let {
                user.value = it
            }

            loginRepository.getUser()
                .catch {
                    errorMessage.postValue(it.parseError())
                }
                .map {
                    it.data.user
                }
                .collect(GetUserResultCollector(this@PaymentViewModel))
        }
    }

    fun getSettings() {
        viewModelScope.launch {
            // Unlike fetchSettings, this passes each whole settings result to
            // SettingsDayOffCollector.
            serviceRepository.settings()
                .catch {
                    errorMessage.postValue(it.parseError())
                }
                .collect(SettingsDayOffCollector(this@PaymentViewModel))
        }
    }

    private fun fetchBlockInfo(){
        viewModelScope.launch {
            blockRepository.fetchBlockInfo()
                .catch {
                    errorMessage.postValue(it.parseError())
                }
                .collect {
                    blockInfo.postValue(it.data.blocks)
                }
        }
    }

    fun getPaymentInfo() {
        viewModelScope.launch {
            // zip pairs the first payment-info emission with the first rate-list emission, the
            // second with the second, and so on, and it ends when either flow ends. Because the
            // catch sits before zip, a failed payment-info request ends the zipped flow without
            // producing any combined value.
            paymentRepository.getPaymentInfo()
                .onStart {
                    isLoading.postValue(true)
                }
                .onCompletion {
                    isLoading.postValue(false)
                }
                .catch {
                    errorMessage.postValue(it.parseError())
                }
                .zip(paymentRepository.getRateList()) { paymentInfo, rateList ->
                    PaymentTariffsCombiner()(paymentInfo, rateList)
                }
                .collect(PaymentTariffsCollector(this@PaymentViewModel))
        }
    }

    fun enableSubscriber(id: String) {
        viewModelScope.launch {
            paymentRepository.enableSubscriber(id)
                .onStart {
                    isLoading.postValue(true)
                }
                .onCompletion {
                    isLoading.postValue(false)
                }
                .catch {
                    errorMessage.postValue(it.parseError())
                }
                .collect {
                    // After the subscriber change succeeds, payment info and the rate list are
                    // fetched again.
                    getPaymentInfo()
                }
        }
    }

    fun disableSubscriber(id: String) {
        viewModelScope.launch {
            paymentRepository.disableSubscriber(id)
                .onStart {
                    isLoading.postValue(true)
                }
                .onCompletion {
                    isLoading.postValue(false)
                }
                .catch {
                    errorMessage.postValue(it.parseError())
                }
                .collect {
                    getPaymentInfo()
                }
        }
    }


    /**
     * Follows the same start, completion, error and reload sequence as the subscriber calls above.
     */
    fun disableAutoPay() {
        viewModelScope.launch {
            paymentRepository.disableAutoPayment()
                .onStart {
                    isLoading.postValue(true)
                }
                .onCompletion {
                    isLoading.postValue(false)
                }
                .catch {
                    errorMessage.postValue(it.parseError())
                }
                .collect {
                    getPaymentInfo()
                }
        }
    }

    fun deleteCard(id: Int) {
        viewModelScope.launch {
            // Uses the same loading and error handling as the subscriber calls, but its result
            // goes to DeleteCardCollector instead of triggering a reload here.
            paymentRepository.forgetCard(id)
                .onStart {
                    isLoading.postValue(true)
                }
                .onCompletion {
                    isLoading.postValue(false)
                }
                .catch {
                    errorMessage.postValue(it.parseError())
                }
                .collect(DeleteCardCollector(this@PaymentViewModel))
        }
    }

    fun updateTariff(tariff: Tariff) {
        updateText(tariff.currentRateId)

        val tariffs = tariffs.value
        // SUBSCRIBER and LOCATION tariffs are picked out of the current list. These filtered lists
        // still hold the same Tariff objects, so changing a price on them changes it in tariffs as
        // well.
        val subscriberTariffs = tariffs?.filter { it.type == TariffType.SUBSCRIBER }
        // The first location tariff keeps its own price
        val shiftedTariffsLocation = tariffs?.filter { it.type == TariffType.LOCATION }?.drop(1)

        val price = if (tariff.currentRateId == 17) {
            tariff.rates.find { it.id == 17 }?.priceU?.toDouble()?.toInt()
        } else {
            tariff.rates.find { it.id == 17 }?.priceI?.toDouble()?.toInt()
        }
        // When the selected tariff has no rate with id 17, the price is null and the fallback of
        // 99 is used for every affected tariff.
        subscriberTariffs?.forEach { it.price = price ?: 99 }
        shiftedTariffsLocation?.forEach { it.price = price ?: 99 }

        // The Tariff objects were mutated in place, so assigning the list again is what notifies
        // observers. Like the other .value writes, this must run on the main thread.
        this.tariffs.value = tariffs
    }

    fun updateText(rateId: Int?) {
        // A null rate id always gets the activation label. For example, with currentTariffId 3, a
        // rateId of 3 gives the balance top-up label and a rateId of 4 gives the activation label.
        if (rateId != null && rateId == currentTariffId) {
            btnText.value = "Пополнить баланс"
        } else {
            btnText.value = "Активировать тариф"
        }
    }
}
