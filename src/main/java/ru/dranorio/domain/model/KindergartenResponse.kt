/*
 * Response envelope with a status, a list of error strings and a DataGroup payload.
 */
package ru.dranorio.domain.model

class KindergartenResponse (
    val status: String,
    val error: List<String>,
    val data: DataGroup
)
