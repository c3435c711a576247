/*
 * Holds a single created flag as the whole response body.
 */
package ru.dranorio.domain.model

class SetPasswordResponse(
    val created: Boolean
)
