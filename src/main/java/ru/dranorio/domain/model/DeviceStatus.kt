/*
 * Device states returned by the server, with each SerializedName mapping a lowercase string such
 * as verified onto its constant.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class DeviceStatus {
    @SerializedName("added")
    ADDED,
    @SerializedName("verified")
    VERIFIED,
    @SerializedName("blocked")
    BLOCKED,
    @SerializedName("confirm")
    CONFIRM
}
