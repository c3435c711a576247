/*
 * Response envelope for a token request: Gson maps the three JSON keys onto these fields, and the
 * session itself sits inside TokenData.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @Expose
    @SerializedName("data")
    val data: TokenData,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("error")
    val error: List<String>
)
