/*
 * Carries a single integer id as the whole request body.
 */
package ru.dranorio.domain.model

class SendCityRequest(
    val id: Int
)
