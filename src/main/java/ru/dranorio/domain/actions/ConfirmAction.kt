/*
 * Single confirm case carrying a name and a date, both kept as plain strings without parsing.
 */
package ru.dranorio.domain.actions

sealed class ConfirmAction : Action {
    class ConfirmChildAction(val name: String, val date: String) : ConfirmAction()
}
