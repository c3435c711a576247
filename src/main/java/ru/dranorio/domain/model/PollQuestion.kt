/*
 * One poll question with its id, name and list of PollSelect entries.
 */
package ru.dranorio.domain.model

data class PollQuestion(
    val id: Int,
    val name: String,
    val pollSelect: List<PollSelect>
)
