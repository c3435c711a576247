/*
 * Login actions: credentials carried as two strings, plus a logout singleton with no data.
 */
package ru.dranorio.domain.actions

sealed class LoginAction : Action {
    class GetTokenAction(val phone: String, val password: String) : LoginAction()
    object LogoutAction : LoginAction()
}
