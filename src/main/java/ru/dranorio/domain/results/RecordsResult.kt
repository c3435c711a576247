/*
 * Records request states; Success and Error both wrap RecordsResponse, Failure carries an error
 * string, Loading is a singleton.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.RecordsResponse

sealed class RecordsResult : Result {
    object Loading : RecordsResult()
    class Success(val response: RecordsResponse) : RecordsResult()
    class Error(val response: RecordsResponse) : RecordsResult()
    data class Failure(val error: String) : RecordsResult()
}
