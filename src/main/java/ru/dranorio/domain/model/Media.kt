/*
 * Describes one media item; Gson maps the url, title and type keys onto these fields.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
)
