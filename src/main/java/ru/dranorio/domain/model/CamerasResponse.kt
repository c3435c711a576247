/*
 * Gson maps the keys status, error and data to a status string, an error list and a CameraData
 * payload.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class CamerasResponse(@Expose @SerializedName("status") val status: String, @Expose @SerializedName("error") val error: List<String>, @Expose @SerializedName("data") val data: CameraData)
