/*
 * A generic wrapper that pairs a payload of type T with an error list and a status string.
 */
package ru.dranorio.domain.model

data class BaseResponse<T>(
    val data: T,
    val error: List<String>,
    val status: String
)
