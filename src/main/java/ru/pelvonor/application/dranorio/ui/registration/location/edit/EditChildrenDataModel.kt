/*
 * Carries the location id, optional child id and record id that open the edit screen.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

data class EditChildrenDataModel(
    val locationId: Int,
    val childId: Long?,
    val recordId: Long
)
