/*
 * Response envelope where data, status and error may each be null.
 */
package ru.dranorio.domain.model

data class ModalMessageResponse(
    val data: ModalMessageData?,
    val status: String?,
    val error: List<String>?
)
