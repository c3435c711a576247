/*
 * Serializes recordId and newLocation under the JSON keys record_id and new_location_id.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

data class ChangeLocationRequest(
    @SerializedName("record_id") val recordId: Long,
    @SerializedName("new_location_id") val newLocation: Int
)
