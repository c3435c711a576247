/*
 * Group loading states for a KindergartenResponse; unlike the other results here, it does not
 * implement Result and has no Error case.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.KindergartenResponse

sealed class GroupResult {

    object Loading : GroupResult()
    data class Success(val response: KindergartenResponse) : GroupResult()
    data class Failure(val error: String) : GroupResult()
}
