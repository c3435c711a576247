package ru.dranorio.domain.model

/**
 * Describes a subscriber's rate with ids, titles, price, an Int active value and switch
 * permission.
 */
data class Subscriber(
    val id: Int,
    val userTitle: String,
    val rateTitle: String,
    val rateId: Int,
    val ratePrice: Int,
    val active: Int,
    val canSwitch: Boolean
)
