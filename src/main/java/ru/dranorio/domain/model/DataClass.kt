/*
 * Maps the JSON key class, a reserved word in Kotlin, onto the property classes.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class DataClass(
    @Expose @SerializedName("class") val classes : List<Data>
)
