/*
 * Wraps PaymentApi calls for payments, rates, auto-payment, subscribers and saved cards so that
 * each one returns a Flow. Each method hands a single API call to wrapRequest, inherited from
 * BaseRepository, and the injected paymentApi is the class's only state.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dranorio.domain.api.PaymentApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.PaymentInfo
import ru.dranorio.domain.model.PaymentRequest
import ru.dranorio.domain.model.PaymentResponse
import ru.dranorio.domain.model.RateResponse
import ru.dranorio.domain.model.RepeatData
import ru.dranorio.domain.model.SendCityRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.SubscribersData

/**
 * The PaymentApi instance comes through constructor injection.
 */
class PaymentRepository @Inject constructor(
    private val paymentApi: PaymentApi
) : BaseRepository {

    fun createPayment(repeat: Boolean, saveCard: Boolean, card: Int?, rateId: Int?): Flow<PaymentResponse> = wrapRequest {
        // Only saveCard is converted: true is sent as 1 and false as 0 in the field named
        // saveCart. The repeat value is passed on as a Boolean, and card and rateId may be null.
        val request = PaymentRequest(
            repeat = repeat,
            saveCart = if (saveCard) 1 else 0,
            card = card, rate = rateId
        )
        paymentApi.createPayment1(request)
    }

    fun getRateList(): Flow<BaseResponse<RateResponse>> = wrapRequest {
        paymentApi.getRateList()
    }

    fun checkAutoPayment(): Flow<BaseResponse<RepeatData>> = wrapRequest {
        paymentApi.checkAutoPayment1()
    }

    fun disableAutoPayment(): Flow<SimpleResponse> = wrapRequest {
        paymentApi.disableAutoPayment1()
    }

    fun getPaymentInfo(): Flow<BaseResponse<PaymentInfo>> = wrapRequest {
        paymentApi.getPaymentInfo1()
    }

    /**
     * The phone number is sent exactly as given, with no formatting or checks here.
     */
    fun addNewSubscriber(phoneNumber: String): Flow<SimpleResponse> = wrapRequest {
        paymentApi.addNewSubscriber1(phoneNumber)
    }

    fun enableSubscriber(id: String): Flow<SimpleResponse> = wrapRequest {
        paymentApi.enableSubscriber1(id)
    }

    fun disableSubscriber(id: String): Flow<SimpleResponse> = wrapRequest {
        paymentApi.disableSubscriber1(id)
    }

    fun getSubscribers(): Flow<BaseResponse<SubscribersData>> = wrapRequest {
        paymentApi.getSubscribers()
    }

    /**
     * The card id is wrapped in a SendCityRequest before it is sent.
     */
    fun forgetCard(id: Int): Flow<SimpleResponse> = wrapRequest {
        paymentApi.forgetCard(SendCityRequest(id))
    }
}
