/*
 * Wraps LocationIsEnabledData as the only field of this response.
 */
package ru.dranorio.domain.model

data class LocationIsEnabledResponse(val data: LocationIsEnabledData)
