/*
 * Holds the list of Data entries read from the key group.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
class DataGroup(
    @Expose val group: List<Data>
)
