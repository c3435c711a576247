/*
 * Wraps authentication and user-data calls on two injected APIs into flows or awaited results for
 * the rest of the app. Most methods pass their API call to wrapRequest from BaseRepository, which
 * returns a Flow of the response. The two SMS device-confirmation methods instead await a raw
 * Retrofit Response. checkDeviceId adds a check on the device action to its flow, and
 * sendFirebaseToken replaces any upstream failure with a fixed reply.
 */
package ru.pelvonor.application.dranorio.model.repositories

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import retrofit2.Response
import ru.dranorio.domain.api.AuthApi
import ru.dranorio.domain.api.ConfirmDeviceError
import ru.dranorio.domain.api.DataApi
import ru.dranorio.domain.api.WrongDeviceError
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.CheckDeviceIdRequest
import ru.dranorio.domain.model.CheckDeviceIdResponse
import ru.dranorio.domain.model.ConfirmDeviceIdSmsCodeRequest
import ru.dranorio.domain.model.DeviceStatus
import ru.dranorio.domain.model.LoginRequest
import ru.dranorio.domain.model.MarkReadModalMessageRequest
import ru.dranorio.domain.model.ModalMessageResponse
import ru.dranorio.domain.model.PushRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.TokenData
import ru.dranorio.domain.model.TokenResponse
import ru.dranorio.domain.model.UserData

class LoginRepository @Inject constructor(
    val authApi: AuthApi,
    private val dataApi: DataApi,
) : BaseRepository {

    /**
     * force is sent as 1 or 0 in forced.
     */
    fun login(phone: String, password: String, force: Boolean): Flow<TokenResponse> {
        // The non-null assertion makes a null login response throw NullPointerException inside the
        // wrapped block.
        return wrapRequest {
            authApi.login(
                LoginRequest(
                    phone = phone,
                    password = password,
                    forced = if (force) 1 else 0
                )
            )!!
        }
    }

    suspend fun checkDeviceId(deviceId: String): Flow<BaseResponse<CheckDeviceIdResponse>> {
        return wrapRequest {
            authApi.checkDeviceIdAsync(CheckDeviceIdRequest(device_id = deviceId))
        }.onEach {
            // A blocked or unconfirmed device is reported as an error in the flow
            if (it.data.action == DeviceStatus.BLOCKED) throw WrongDeviceError()
            // BLOCKED is checked before CONFIRM, and any other action lets the response pass
            // through unchanged.
            if (it.data.action == DeviceStatus.CONFIRM) throw ConfirmDeviceError()
        }
    }

    /**
     * The result is a Retrofit Response, so the caller reads isSuccessful and the body itself.
     */
    suspend fun requestConfirmDeviceIdSms(deviceId: String): Response<SimpleResponse> =
        authApi.requestConfirmDeviceIdSms(CheckDeviceIdRequest(deviceId)).await()

    /**
     * The device id should match the one used to request the SMS, since both requests carry it.
     */
    suspend fun confirmDeviceIdSmsCode(deviceId: String, code: String): Response<SimpleResponse> =
        authApi.confirmDeviceIdSmsCode(ConfirmDeviceIdSmsCodeRequest(device_id = deviceId, code = code)).await()

    fun isSessionValid(): Flow<BaseResponse<TokenData>> = wrapRequest { authApi.isSessionValid() }

    fun logout(): Flow<SimpleResponse> = wrapRequest { authApi.removeSession()!! }

    fun getUser(): Flow<BaseResponse<UserData>> = wrapRequest { dataApi.getUser() }

    /**
     * This is a getter, so each read builds a new flow and sends a new request.
     */
    val modalMessage: Flow<ModalMessageResponse> get() = wrapRequest { dataApi.getModalMessage()!! }

    fun markReadModalMessage(id: Int) : Flow<ModalMessageResponse>  = wrapRequest {
        dataApi.markReadModalMessage(body = MarkReadModalMessageRequest(id = id))
    }

    // Failures are swallowed and reported as a successful response
    fun sendFirebaseToken(token: String): Flow<SimpleResponse> = wrapRequest { Log.i("FCM_TAG", "sendFirebaseToken")
        // catch only handles upstream errors, so exceptions thrown by the collector are not
        // replaced by this fallback.
        authApi.sendFirebaseToken(PushRequest(token)) }.catch {
        emit(SimpleResponse(status = "OK", emptyList()))
    }
}
