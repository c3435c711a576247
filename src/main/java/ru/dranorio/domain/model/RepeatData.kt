/*
 * Holds the single repeat flag that RepeatPaymentResponse carries as its data.
 */
package ru.dranorio.domain.model

class RepeatData(
    val repeat: Boolean
)
