/*
 * Top-level reply that nests SmsData under "data" next to status and errors, so the expiry is
 * reached as data.sms.expiresAt.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmsResponse(
    @Expose @SerializedName("data") val data: SmsData,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("error") val error: List<String>
)
