/*
 * Response envelope carrying trial data with a status string and a list of error messages, all
 * mapped by Gson.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrialResponse (
    @Expose
    @SerializedName("data")
    val data: TrialData,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("error")
    val error: List<String>
)
