/*
 * Gson maps the singular JSON keys school and kindergarten onto the plural list fields schools and
 * kindergartens.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SchoolData(
    @Expose
    @SerializedName("school")
    val schools: List<School>,

    @Expose
    @SerializedName("kindergarten")
    val kindergartens: List<Kindergarten>
)
