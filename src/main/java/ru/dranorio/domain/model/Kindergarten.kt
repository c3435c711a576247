/*
 * Pairs an integer id with a name, which Gson maps to the JSON keys "id" and "name".
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Kindergarten(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("name")
    val name: String
)
