/*
 * Response envelope with a status, a list of error strings and a MessageData payload.
 */
package ru.dranorio.domain.model

class MessageResponse(
    val status: String,
    val error: List<String>,
    val data: MessageData
)
