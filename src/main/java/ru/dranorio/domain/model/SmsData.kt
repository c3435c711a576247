/*
 * Wraps the single Sms object found under the "sms" JSON key.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmsData(
    @Expose @SerializedName("sms") val sms: Sms
)
