/*
 * Data class holding an id, a name, a location id, and a start and end pair of Long values.
 */
package ru.dranorio.domain.model

data class Schedule(
    val id: Int,
    val name: String,
    val locationId: Int,
    val start: Long,
    val end: Long
)
