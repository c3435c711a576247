/*
 * Wraps a single code string in one request object.
 */
package ru.dranorio.domain.model

class ReferralRequest(
    val code: String
)
