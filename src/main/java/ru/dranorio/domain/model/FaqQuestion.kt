/*
 * One question with its answer, keyed by a String id rather than an Int.
 */
package ru.dranorio.domain.model

data class FaqQuestion(
    val id: String,
    val question: String,
    val answer: String
)
