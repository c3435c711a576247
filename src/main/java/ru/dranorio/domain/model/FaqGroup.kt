/*
 * One FAQ group: an Int id, a group name and its questions.
 */
package ru.dranorio.domain.model

data class FaqGroup(
    val id: Int,
    val group: String,
    val questions: List<FaqQuestion>
)
