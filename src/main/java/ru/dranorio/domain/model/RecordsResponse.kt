/*
 * Wraps a RecordData payload with a status string and a list of error strings.
 */
package ru.dranorio.domain.model

class RecordsResponse(
    val data: RecordData,
    val status: String,
    val error: List<String>
)
