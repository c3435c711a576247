/*
 * Describes one location with its user title, rate title, rate id and rate price.
 */
package ru.dranorio.domain.model

data class Location(
    val locationTitle: String,
    val userTitle: String,
    val rateTitle: String,
    val rateId: Int,
    val ratePrice: Int
)
