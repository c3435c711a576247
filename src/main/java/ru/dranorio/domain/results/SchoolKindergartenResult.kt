/*
 * Loading, success, error and failure states for a school and kindergarten lookup.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.SchoolKindergartenResponse

/**
 * Unlike its siblings it does not extend Result, so code typed on Result cannot take it.
 */
sealed class SchoolKindergartenResult {

    object Loading : SchoolKindergartenResult()

    data class Success(
        val response: SchoolKindergartenResponse,
    ) : SchoolKindergartenResult()

    data class Error(
        val response: SchoolKindergartenResponse,
    ) : SchoolKindergartenResult()

    data class Failure(
        val error: String,
    ) : SchoolKindergartenResult()
}
