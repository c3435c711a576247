/*
 * Wraps a ReferralData payload with a status string and a list of error strings.
 */
package ru.dranorio.domain.model

class ReferralResponse(
    val data: ReferralData,
    val status: String,
    val error: List<String>
)
