/*
 * Carries a nullable integer id as the whole request body.
 */
package ru.dranorio.domain.model

class RegisterLocationRequest(
    val id: Int?
)
