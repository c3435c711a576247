/*
 * Stores the referral payload from a response unchanged in the view model's referralData value,
 * without mapping or logging.
 */
package ru.pelvonor.application.dranorio.ui.profile

import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.ReferralData

internal class ProfileViewModelReferralCollector(
    private val model: ProfileViewModel,
) {
    suspend fun emit(response: BaseResponse<ReferralData>) {
        model.referralData.value = response.data
    }
}
