/*
 * Request body holding the single device identifier to check; @Keep stops code shrinking from
 * removing or renaming it.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
data class CheckDeviceIdRequest(
    val device_id: String
)
