/*
 * Same shape as CityResult but over ClassesResponse: Loading, Success, or Failure with a message.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.ClassesResponse

sealed class ClassResult: Result {

    object Loading : ClassResult()

    data class Success(val response: ClassesResponse) : ClassResult()

    data class Failure(val error: String) : ClassResult()
}
