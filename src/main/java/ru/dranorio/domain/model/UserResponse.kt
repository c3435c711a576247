/*
 * Response envelope for a user request: Gson maps the three JSON keys onto these fields, and the
 * profile itself sits inside UserData.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserResponse (
    @Expose
    @SerializedName("data")
    val data: UserData,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("error")
    val error: List<String>
)
