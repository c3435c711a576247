/*
 * One poll summary with id, name, date string and integer public field.
 */
package ru.dranorio.domain.model

data class Poll(
    val id: Int,
    val name: String,
    val date: String,
    val `public`: Int
)
