/*
 * Wraps a single password string in one request object.
 */
package ru.dranorio.domain.model

class SetPasswordRequest(
    val password: String
)
