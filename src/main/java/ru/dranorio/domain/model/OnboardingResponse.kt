/*
 * Top-level onboarding reply holding a status string, error messages and the onboard payload.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

class OnboardingResponse (
	@SerializedName("status")
	val status: String,
	@SerializedName("error")
	val error : List<String>,
	@SerializedName("data")
	val data: OnboardData
)
