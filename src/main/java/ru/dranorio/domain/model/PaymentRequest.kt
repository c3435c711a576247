/*
 * Payment request in which only repeat is required; the other fields default to null.
 */
package ru.dranorio.domain.model

data class PaymentRequest(
    val repeat: Boolean,
    val saveCart: Int? = null,
    val card: Int? = null,
    val rate: Int? = null
)
