/*
 * IOException carrying the HTTP code plus an optional server message and status text.
 */
package ru.dranorio.domain.api

import java.io.IOException

class ServerError(
    val code: Int,
    val errorMessage: String? = null,
    val status: String? = null
) : IOException(errorMessage)
