/*
 * Data class pairing an integer rate id with its title string.
 */
package ru.dranorio.domain.model

data class Rate(
    val rateId: Int,
    val rateTitle: String,
)
