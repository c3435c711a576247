/*
 * Gson reads the JSON key data into this class's TokenData value.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Response(
    @Expose
    @SerializedName("data")
    val data: TokenData
)
