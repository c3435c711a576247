/*
 * Describes one event; title and description may be null, and only isPlaying is a mutable var.
 */
package ru.dranorio.domain.model

data class Event(
    val event_id: Int,
    val title: String?,
    val description: String?,
    val preview: String,
    val url: String,
    val dateStart: Long,
    val dateEnd: Long,
    val recordStart: Long,
    val recordEnd: Long,
    var isPlaying: Boolean = false
)
