/*
 * Locations lookup state: a shared Loading object, a Success list, or a Failure error string.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.LocationResponse

sealed class LocationsResult : Result {
    object Loading : LocationsResult()
    data class Success(val locations: List<LocationResponse>) : LocationsResult()
    data class Failure(val error: String) : LocationsResult()
}
