/*
 * Device status actions: a parameterless singleton and a data class whose code field gives it
 * value equality.
 */
package ru.dranorio.domain.actions

sealed class DeviceStatusAction : Action {
    object GetDeviceStatus : DeviceStatusAction()
    data class ConfirmDeviceIdSmsCode(val code: String) : DeviceStatusAction()
}
