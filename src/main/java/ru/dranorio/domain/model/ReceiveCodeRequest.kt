/*
 * Carries a phone string and a recovery flag that defaults to false.
 */
package ru.dranorio.domain.model

class ReceiveCodeRequest(
    val phone: String,
    val recovery: Boolean = false
)
