/*
 * Two debug values, an integer size and a mime string, both marked with @Expose.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
class Debug(
    @Expose
    val size: Int,
    @Expose
    val mime: String
)
