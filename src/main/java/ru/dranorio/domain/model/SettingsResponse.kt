/*
 * Pairs the parsed settings with a status string and a list of error messages.
 */
package ru.dranorio.domain.model

class SettingsResponse(
    val settings: SettingsData,
    val status: String,
    val error: List<String>
)
