/*
 * Bundles a status string and a list of error strings with a RepeatData payload.
 */
package ru.dranorio.domain.model

class RepeatPaymentResponse(
    val status: String,
    val error: List<String>,
    val data: RepeatData
)
