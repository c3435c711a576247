/*
 * One data-class case pairing a camera id with an optional FilterModel that may be null.
 */
package ru.dranorio.domain.actions

import ru.dranorio.domain.model.FilterModel

sealed class EventsActions : Action {
    data class GetCameraEvents(
        val cameraId: Int,
        val filterModel: FilterModel?
    ) : EventsActions()
}
