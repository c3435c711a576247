/*
 * Generic request state; the covariant T lets the Nothing-typed Loading, Error and Failure fit any
 * AsyncResult<T>.
 */
package ru.dranorio.domain.results

sealed class AsyncResult<out T> {

    object Loading : AsyncResult<Nothing>()

    data class Success<out T>(val response: T) : AsyncResult<T>()

    data class Error(val response: Throwable) : AsyncResult<Nothing>()

    data class Failure(val error: String?) : AsyncResult<Nothing>()
}
