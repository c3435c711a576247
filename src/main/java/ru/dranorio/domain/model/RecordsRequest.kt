/*
 * Carries a single Long date value as the whole request body.
 */
package ru.dranorio.domain.model

class RecordsRequest(
    val date: Long
)
