/*
 * Carries four non-null string identifiers, each property named in snake_case.
 */
package ru.dranorio.domain.model

data class AnswerQuestionRequest(
    val user_id: String,
    val poll_id: String,
    val question_id: String,
    val answer_id: String
)
