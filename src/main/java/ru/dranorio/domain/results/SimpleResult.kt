/*
 * An outcome with no payload and no loading state. Failure is not a data class, so it compares by
 * identity.
 */
package ru.dranorio.domain.results

sealed class SimpleResult : Result {

    object Success : SimpleResult()
    class Failure(val error: String) : SimpleResult()
}
