/*
 * Holds a preview string, a url string, a start and end pair of Long values, and a searched flag.
 */
package ru.dranorio.domain.model

data class Record(
    val preview: String,
    val url: String,
    val dateStart: Long,
    val dateEnd: Long,
    val searched: Boolean
)
