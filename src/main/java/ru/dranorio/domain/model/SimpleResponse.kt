/*
 * Carries only a status string and a list of error messages, with no payload.
 */
package ru.dranorio.domain.model

data class SimpleResponse(
    val status: String,
    val error: List<String>,
)
