/*
 * Gson maps key camera to a Camera list and key schedule to an optional Schedule.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class CameraData(@Expose @SerializedName("camera") val cameras: List<Camera>, @Expose @SerializedName("schedule") val schedule: Schedule?)
