/*
 * Sealed action type with one parameterless case, a plain class, so ApproveAction instances
 * compare by identity rather than by value.
 */
package ru.dranorio.domain.actions

sealed class ApprovementAction : Action {
    class ApproveAction : ApprovementAction()
}
