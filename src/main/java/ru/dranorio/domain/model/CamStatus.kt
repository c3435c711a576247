/*
 * Wraps a CameraStatusData under a property named camstatus, carrying its access flag.
 */
package ru.dranorio.domain.model

data class CamStatus(val camstatus: CameraStatusData)
