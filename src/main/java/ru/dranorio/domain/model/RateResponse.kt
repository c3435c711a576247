/*
 * Wraps a list of NewRate values under the single field rates.
 */
package ru.dranorio.domain.model

class RateResponse(
    val rates: List<NewRate>
)
