/*
 * Combines an actual flag and a message with a list of Record entries.
 */
package ru.dranorio.domain.model

class RecordData(
    val actual: Boolean,
    val message: String,
    val record: List<Record>
)
