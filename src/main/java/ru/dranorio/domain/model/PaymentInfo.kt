/*
 * Groups a rate, optional string-keyed location and subscriber maps, a monthly total and a pay
 * flag.
 */
package ru.dranorio.domain.model

data class PaymentInfo(
    val rate: Rate,
    val locationMain: Map<String, Location>?,
    val locationSecondary: Map<String, Location>?,
    val subscriber: Map<String, Subscriber>?,
    val totalMonthPrice: Double,
    val canPay: Boolean
)
