/*
 * Gson maps the keys id and name, and the singular JSON key kindergarten onto the plural
 * kindergartens list.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class School(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("kindergarten")
    val kindergartens: List<Kindergarten>
)
