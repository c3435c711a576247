/*
 * Loading and Success are singletons; only Failure carries data, a message string.
 */
package ru.dranorio.domain.results

sealed class ApprovementResult: Result {

    object Loading : ApprovementResult()

    object Success : ApprovementResult()

    data class Failure(val error: String) : ApprovementResult()
}
