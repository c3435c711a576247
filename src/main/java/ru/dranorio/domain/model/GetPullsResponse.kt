/*
 * Carries a status string, a list of error strings and the PollsList payload.
 */
package ru.dranorio.domain.model

data class GetPullsResponse(
    val status: String,
    val error: List<String>,
    val data: PollsList
)
