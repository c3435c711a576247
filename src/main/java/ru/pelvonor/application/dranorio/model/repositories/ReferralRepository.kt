/*
 * Wraps ReferralApi's two calls in Flows through BaseRepository's wrapRequest: one loads the
 * referral data, the other submits a code.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dranorio.domain.api.ReferralApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.ReferralData
import ru.dranorio.domain.model.ReferralRequest
import ru.dranorio.domain.model.SimpleResponse

class ReferralRepository @Inject constructor(
    private val referralApi: ReferralApi
) : BaseRepository {

    fun loadReferral(): Flow<BaseResponse<ReferralData>> {
        return wrapRequest {
            // The whole BaseResponse is returned, not just its data.
            referralApi.loadReferral1()
        }
    }

    fun sendReferral(code: String): Flow<SimpleResponse> {
        return wrapRequest {
            // The code goes into ReferralRequest unchanged.
            referralApi.sendReferral1(ReferralRequest(code))
        }
    }
}
