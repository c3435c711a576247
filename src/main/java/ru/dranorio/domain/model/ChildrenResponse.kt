/*
 * Envelope holding a status string, a list of error strings and a ChildrenList payload under data.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
data class ChildrenResponse(
    val status: String,
    val error: List<String>,
    val data: ChildrenList
)
