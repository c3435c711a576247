/*
 * Price reply pairing PriceData with a status string and error list.
 */
package ru.dranorio.domain.model

class PaymentPriceResponse(
    val data: PriceData,
    val status: String,
    val error: List<String>
)
