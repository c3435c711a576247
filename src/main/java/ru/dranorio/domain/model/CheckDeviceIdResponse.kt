/*
 * Response to a device check, holding one DeviceStatus value under the key action.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
data class CheckDeviceIdResponse(
    val action: DeviceStatus
)
