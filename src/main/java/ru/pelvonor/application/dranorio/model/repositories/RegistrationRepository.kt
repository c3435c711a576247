/*
 * Wraps RegistrationApi's phone sign-up calls in Flows through BaseRepository's wrapRequest:
 * sending an SMS code, confirming it for token data, and setting a password. Each method builds
 * its request object from its arguments.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dranorio.domain.api.RegistrationApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.ConfirmCodeRequest
import ru.dranorio.domain.model.ReceiveCodeRequest
import ru.dranorio.domain.model.SetPasswordRequest
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.TokenData

class RegistrationRepository @Inject constructor(
    private val registrationApi: RegistrationApi
) : BaseRepository {

    fun sendSmsCode(phone: String, recovery: Boolean): Flow<SimpleResponse> {
        return wrapRequest {
            // The recovery flag travels in the same request as the phone.
            registrationApi.sendSmsCode(
                ReceiveCodeRequest(
                    phone,
                    recovery
                )
            )
        }
    }

    fun confirmSmsCode(phone: String, code: String): Flow<TokenData> {
        // Only the data of the response is returned, so the Flow carries TokenData alone.
        return wrapRequest {
            registrationApi.confirmSmsCode(
                ConfirmCodeRequest(
                    phone,
                    code
                )
            ).data
        }
    }

    fun createPassword(password: String): Flow<BaseResponse<TokenData>> {
        return wrapRequest {
            // The full BaseResponse around TokenData is returned, unlike confirmSmsCode.
            registrationApi.createPassword(SetPasswordRequest(password))
        }
    }
}
