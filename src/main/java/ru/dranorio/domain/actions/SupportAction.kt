/*
 * One parameterless support case, a plain class, so each instance is distinct.
 */
package ru.dranorio.domain.actions

sealed class SupportAction : Action {
    class OnboardingAction : SupportAction()
}
