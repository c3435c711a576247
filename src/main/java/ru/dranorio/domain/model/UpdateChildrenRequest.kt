/*
 * Request body for updating a child; the Kotlin property names differ from the JSON keys that Gson
 * writes.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

data class UpdateChildrenRequest (
    @SerializedName("child_id")
    val childId: Long,
    @SerializedName("fullname")
    val name: String,
    @SerializedName("birthday")
    val date: String
)
