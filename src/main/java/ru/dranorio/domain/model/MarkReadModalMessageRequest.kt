/*
 * Carries a single integer id naming the modal message to mark as read.
 */
package ru.dranorio.domain.model

class MarkReadModalMessageRequest(
    val id: Int
)
