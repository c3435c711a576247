/*
 * Holds the city list, read from the JSON key city into cities, each entry a Data.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CityData(
    @Expose @SerializedName("city") var cities : List<Data>
)
