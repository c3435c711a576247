/*
 * The states of sending a city. Success and Error differ only by their tag, since both hold a
 * MessageResponse.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.MessageResponse

sealed class SendCityResult: Result {

    object Loading : SendCityResult()
    data class Success(val data: MessageResponse) : SendCityResult()
    data class Error(val data: MessageResponse) : SendCityResult()
    data class Failure(val error: String) : SendCityResult()
}
