/*
 * Wraps the list of onboarding flows found under the onboards key.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

class OnboardData(
	@SerializedName("onboards")
	val onboards: List<Onboard>
)
