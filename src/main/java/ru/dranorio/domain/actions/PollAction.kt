/*
 * Poll actions: a singleton fetch case and a data class naming the poll, question and answer by
 * integer id.
 */
package ru.dranorio.domain.actions

sealed class PollAction : Action {
    object GetActivePoll : PollAction()
    data class AnswerQuestion(
        val pollId: Int,
        val questionId: Int,
        val answerId: Int
    ) : PollAction()
}
