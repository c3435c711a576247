/*
 * Carries a location record from JSON; Gson maps snake_case keys such as full_name and
 * new_location_id onto these properties, while type keeps its own key.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

data class NewLocation(
	@SerializedName(value = "location_id")
	val id: Long,
	@SerializedName(value = "parent_id")
	val parentId: Long,
	@SerializedName(value = "record_id")
	val recordID: Long,
	@SerializedName(value = "full_name")
	val name: String,
	@SerializedName(value = "new_location_id")
	val newLocationId: Long,
	val type: Int
)
