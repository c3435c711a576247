/*
 * User actions: a singleton GetUserAction and a StatusAction class whose instances compare by
 * identity.
 */
package ru.dranorio.domain.actions

sealed class UserAction : Action {
    object GetUserAction : UserAction()
    class StatusAction : UserAction()
}
