/*
 * Wraps a single message string in one object.
 */
package ru.dranorio.domain.model

class MessageData(
    val message: String
)
