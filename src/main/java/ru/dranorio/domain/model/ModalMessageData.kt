/*
 * Modal message content; every field except the integer buttons count may be null.
 */
package ru.dranorio.domain.model

data class ModalMessageData(
    val id: Int?,
    val title: String?,
    val content: String?,
    val buttons: Int,
    val type: ModalMessageType?
)
