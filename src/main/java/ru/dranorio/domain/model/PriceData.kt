/*
 * Pairs a rate string with an integer price in a plain, non-data class.
 */
package ru.dranorio.domain.model

class PriceData(
    val rate: String,
    val price: Int
)
