/*
 * Carries an email string and a message string, and data class equality compares both.
 */
package ru.dranorio.domain.model

data class RequestHelpRequest(
    val email: String,
    val message: String
)
