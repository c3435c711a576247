/*
 * Same envelope shape as CityResponse, but data holds a DataClass carrying the class list.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

class ClassesResponse (
    @SerializedName("status") val status : String,
    @SerializedName("error") val error : List<String>,
    @SerializedName("data") val data: DataClass
)
