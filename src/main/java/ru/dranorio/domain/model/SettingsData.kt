/*
 * Holds app settings that Gson parses from JSON, with each property bound to its serialized key.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only newRegistrations is declared nullable, so callers must handle null there.
 */
class SettingsData(
    @Expose @SerializedName("newRegistrations") val newRegistrations: Boolean?,
    @Expose @SerializedName("todayDateType") val todayDateType: Int,
    @Expose @SerializedName("wildberriesEnabled") val wildberriesEnabled: Boolean,
    @Expose @SerializedName("wildberriesUrl") val wildberriesUrl: Boolean,
)
