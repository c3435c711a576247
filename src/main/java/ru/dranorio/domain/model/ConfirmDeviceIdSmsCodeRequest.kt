/*
 * Request pairing a device identifier with a confirmation code string.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
data class ConfirmDeviceIdSmsCodeRequest(
    val device_id: String,
    val code: String
)
