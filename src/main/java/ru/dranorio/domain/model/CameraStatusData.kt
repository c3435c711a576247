/*
 * Holds one Boolean access flag and is nested inside CamStatus as camstatus.
 */
package ru.dranorio.domain.model

@Suppress("unused")
data class CameraStatusData(val access: Boolean)
