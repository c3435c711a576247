/*
 * Holds the Int value read from the "expires_at" JSON key.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sms(
    @Expose @SerializedName("expires_at") val expiresAt: Int
)
