/*
 * Gson maps the key token, and maps expires_at onto expiresAt, which is kept as an Int.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Session(
    @Expose
    @SerializedName("token")
    val token: String,

    @Expose
    @SerializedName("expires_at")
    val expiresAt: Int
)
