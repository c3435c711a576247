/*
 * Pairs a phone number with a code in one request object.
 */
package ru.dranorio.domain.model

class ConfirmCodeRequest(
    val phone: String,
    val code: String
)
