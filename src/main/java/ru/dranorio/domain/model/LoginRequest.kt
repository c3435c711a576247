/*
 * Groups the phone, password and integer forced value sent together for login.
 */
package ru.dranorio.domain.model

class LoginRequest(
    val phone: String,
    val password: String,
    val forced: Int,
)
