/*
 * One child record read from JSON, where each SerializedName ties a property to its server key,
 * such as birthday to birth and child_id to id.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Children(
    @SerializedName("child_id") val id: Long,
    @SerializedName("record_id") val recordId: Long,
    @SerializedName("fullname") val fullname: String,
    @SerializedName("birthday") val birth: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("location_id") val locationId: Long
)
