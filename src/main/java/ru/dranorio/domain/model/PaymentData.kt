/*
 * Wraps a single url string, the only value this type holds.
 */
package ru.dranorio.domain.model

class PaymentData(
    val url: String
)
