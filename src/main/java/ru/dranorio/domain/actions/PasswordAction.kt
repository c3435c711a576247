/*
 * A single case carrying a password string; it is not a data class, so it has no value equality.
 */
package ru.dranorio.domain.actions

sealed class PasswordAction: Action {
    class CreatePasswordAction(val password: String): PasswordAction()
}
