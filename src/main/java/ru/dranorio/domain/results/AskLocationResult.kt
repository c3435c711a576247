/*
 * Success and Error both wrap a CityResponse, so callers tell them apart by type; Failure carries
 * only a message.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.CityResponse

sealed class AskLocationResult {

    object Loading : AskLocationResult()

    data class Success(val response: CityResponse) : AskLocationResult()

    data class Error(val response: CityResponse) : AskLocationResult()

    data class Failure(val error: String) : AskLocationResult()
}
