/*
 * Trial actions consist of two singleton cases carrying no data.
 */
package ru.dranorio.domain.actions

sealed class TrialAction : Action {
    object ReceiveTrialAction : TrialAction()
    object SendTrialAction : TrialAction()
}
