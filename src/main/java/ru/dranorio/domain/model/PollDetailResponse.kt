/*
 * Poll detail reply wrapping a PollWithQuestion payload with status and errors.
 */
package ru.dranorio.domain.model

data class PollDetailResponse(
    val status: String,
    val error: List<String>,
    val data: PollWithQuestion
)
