/*
 * Wraps a list of Poll values, which defaults to empty when none is passed.
 */
package ru.dranorio.domain.model

data class PollsList(
    val pulls: List<Poll> = emptyList()
)
