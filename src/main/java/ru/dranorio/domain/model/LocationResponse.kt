/*
 * Response envelope with a status, a list of error strings and a LocationsList payload.
 */
package ru.dranorio.domain.model

data class LocationResponse(
    val status: String,
    val error: List<String>,
    val data: LocationsList
)
