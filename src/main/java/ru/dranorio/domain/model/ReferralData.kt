/*
 * Gson maps the JSON keys code, days and message onto these fields, and only code is declared
 * nullable.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferralData(
    @Expose
    @SerializedName("code")
    val code: String?,

    @Expose
    @SerializedName("days")
    val days: Int,

    @Expose
    @SerializedName("message")
    val message: String

)
