/*
 * Camera actions: a singleton for fetching cameras plus cases keyed by camera id, where
 * RecordsAction's timestamp may be null.
 */
package ru.dranorio.domain.actions

sealed class CameraAction : Action {
    object GetCamerasAction: CameraAction()
    class SendProblemReportAction(val id: Int): CameraAction()
    class RecordsAction(val id: Int, val timestamp: Long?) : CameraAction()

}
