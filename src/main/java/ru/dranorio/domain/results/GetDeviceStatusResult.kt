/*
 * Device status outcomes: SMS code requested, plain success, or an error holding its Throwable.
 */
package ru.dranorio.domain.results

sealed class GetDeviceStatusResult : Result {

    object SmsCodeRequested : GetDeviceStatusResult()
    object Success : GetDeviceStatusResult()
    class Error(val throwable: Throwable) : GetDeviceStatusResult()
}
