/*
 * Envelope for city results: a status string, a list of error strings and a CityData payload, each
 * key named explicitly.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

class CityResponse(
    @SerializedName("status") val status : String,
    @SerializedName("error") val error : List<String>,
    @SerializedName("data") val data: CityData
)
