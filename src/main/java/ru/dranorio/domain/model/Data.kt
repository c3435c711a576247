/*
 * Id and name entry reused by the city, class and group lists; institution defaults when built
 * from Kotlin.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class Data(
    val id: Int,
    val name: String,
    @Expose val institution: String = ""
)
