/*
 * Holds a poll's id and name, plus a question that may be null.
 */
package ru.dranorio.domain.model

data class PollWithQuestion(
    val pollId: Int,
    val name: String,
    val question: PollQuestion?
)
