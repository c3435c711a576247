/*
 * Session states. Success carries no data, and Failure carries only a message.
 */
package ru.dranorio.domain.results

sealed class SessionResult: Result {

    object Loading: SessionResult()
    object Success : SessionResult()
    class Failure(val error: String) : SessionResult()
}
