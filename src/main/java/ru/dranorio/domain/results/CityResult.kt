/*
 * Loading, Success wrapping a CityResponse, or Failure with a message; there is no Error case.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.CityResponse

sealed class CityResult: Result {

    object Loading : CityResult()

    data class Success(val response: CityResponse) : CityResult()

    data class Failure(val error: String) : CityResult()
}
