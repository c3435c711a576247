/*
 * Describes one slide by id, title, preview and description text, with optional media.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * media defaults to null, so a slide can be built without supplying it.
 */
class Slide(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("preview")
    val preview: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("media")@Expose val media: Media? = null,
)
