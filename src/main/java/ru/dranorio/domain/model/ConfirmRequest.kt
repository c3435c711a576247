/*
 * Request body made of two plain strings, name and date.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
class ConfirmRequest(
    val name: String,
    val date: String
)
