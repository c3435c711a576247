/*
 * Gson reads the JSON key data into this class's SchoolData payload.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SchoolKindergartenResponse(
    @Expose
    @SerializedName("data")
    val data: SchoolData
)
