/*
 * Wraps a list of events with an actual flag and a message.
 */
package ru.dranorio.domain.model

data class EventsResponse(
    val actual: Boolean,
    val message: String,
    val events: List<Event>
)
