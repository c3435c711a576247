/*
 * Runs the device-confirmation dialog. It asks the login repository to send an SMS code for the
 * stored device id, then checks the code the user enters. Progress, errors, confirmation and a
 * resend countdown are exposed as LiveData. Each request runs on the IO dispatcher inside
 * runCatching, and the results are handled back in the launching coroutine. A failed HTTP response
 * has its error body parsed as SimpleResponse to find the message, and the countdown starts on
 * creation and again after each successful resend.
 */
package ru.pelvonor.application.dranorio.ui.dialogs.confirm_device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.dranorio.domain.model.SimpleResponse
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel

class ConfirmDeviceViewModel @Inject constructor(
    private val repository: LoginRepository,
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val isConfirmed = SingleLiveEvent<Boolean>()
    /**
     * Starts at 30 so observers see the full count before the first tick.
     */
    val remainingSeconds = MutableLiveData(30)

    init {
        startTimer()
    }

    fun resendSmsCode() {
        viewModelScope.launch {
            isLoading.value = true
            withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    val deviceId = settingsRepository.deviceId
                    repository.requestConfirmDeviceIdSms(deviceId)
                }
            }.onFailure {
                // Thrown exceptions, such as network errors, land here, and the exception's
                // message, which may be null, is passed on as is.
                errorMessage.postValue(it.message)
            }.onSuccess { response ->
                if (response.isSuccessful) {
                    // Only a successful status restarts the countdown; a rejected resend leaves
                    // the current count running.
                    startTimer()
                } else {
                    val gson = Gson()
                    val errorResponse = kotlin.runCatching {
                        gson.fromJson(response.errorBody()!!.charStream(), SimpleResponse::class.java)
                    }.getOrNull()

                    // Only the first error string is shown; an empty list, or a body that is empty
                    // or not such JSON, leaves errorMessage unchanged.
                    errorResponse?.error?.firstOrNull()?.let { error ->
                        errorMessage.value = error
                    }
                }
            }
            isLoading.value = false
        }
    }

    private fun startTimer() {
        viewModelScope.launch {
            // Resetting first makes each call count 30 down to 0, one second per tick.
            remainingSeconds.value = 30
            repeat(30) {
                delay(1_000)
                // The value was set just before the loop, so it is not null here.
                remainingSeconds.value = remainingSeconds.value!! - 1
            }
        }
    }

    fun confirmSmsCode(code: String) {
        viewModelScope.launch {
            isLoading.value = true
            withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    val deviceId = settingsRepository.deviceId
                    repository.confirmDeviceIdSmsCode(deviceId, code)
                }
            }.onFailure {
                errorMessage.postValue(it.message)
            }.onSuccess { response->
                if (response.isSuccessful) {
                    // A successful status alone confirms the device; the response body is not
                    // read.
                    isConfirmed.value = true
                } else {
                    val gson = Gson()
                    val errorResponse = kotlin.runCatching {
                        gson.fromJson(response.errorBody()!!.charStream(), SimpleResponse::class.java)
                    }.getOrNull()

                    errorResponse?.error?.firstOrNull()?.let { error ->
                        errorMessage.value = error
                    }
                }
            }
            // Runs after either outcome, since runCatching turns exceptions into a failure result.
            isLoading.value = false
        }
    }
}
