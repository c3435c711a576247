/*
 * Names one onboarding flow and lists its slides, as decoded by Gson.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

class Onboard (
	@SerializedName("name")
	val name: String,
	@SerializedName("slides")
	val slides: List<Slide>
)
