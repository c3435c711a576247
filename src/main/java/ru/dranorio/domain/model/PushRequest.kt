/*
 * Wraps a single token string in one request object.
 */
package ru.dranorio.domain.model

class PushRequest(
    val token: String
)
