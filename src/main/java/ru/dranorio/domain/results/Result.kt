/*
 * Sealed marker, so every implementation must live in this package and module.
 */
package ru.dranorio.domain.results

sealed interface Result
