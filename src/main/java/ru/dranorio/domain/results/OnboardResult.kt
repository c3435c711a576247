/*
 * Onboarding outcome states; Success and Error both wrap an OnboardingResponse, so only the
 * subtype tells them apart.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.OnboardingResponse

sealed class OnboardResult : Result {
    object Loading : OnboardResult()
    data class Success(val response: OnboardingResponse) : OnboardResult()
    data class Error(val response: OnboardingResponse) : OnboardResult()
    data class Failure(val error: String) : OnboardResult()
}
