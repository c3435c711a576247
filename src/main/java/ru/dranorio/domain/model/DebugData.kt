/*
 * Wraps one Debug object under the key debug.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
class DebugData (
    @Expose
    val debug: Debug
)
