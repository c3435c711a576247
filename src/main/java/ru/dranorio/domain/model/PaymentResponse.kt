/*
 * Payment reply carrying status, error messages and a PaymentData payload.
 */
package ru.dranorio.domain.model

class PaymentResponse(
    val status: String,
    val error: List<String>,
    val data: PaymentData
)
