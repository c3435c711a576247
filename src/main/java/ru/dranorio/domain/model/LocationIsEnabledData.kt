/*
 * Carries a single integer status, nested as the data of LocationIsEnabledResponse.
 */
package ru.dranorio.domain.model

data class LocationIsEnabledData(val status: Int)
