/*
 * Session actions hold one singleton case with no data.
 */
package ru.dranorio.domain.actions

sealed class SessionAction : Action {
    object IsSessionValidAction : SessionAction()
}
