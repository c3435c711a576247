/*
 * Pairs an id with a name; as a data class it compares both fields for equality.
 */
package ru.dranorio.domain.model

data class PollSelect(
    val id: Int,
    val name: String
)
