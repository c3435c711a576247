/*
 * Holds a read-only token, and @Singleton asks the injector for one shared instance.
 */
package ru.dranorio.domain.api

import javax.inject.Singleton

@Singleton
class RequestHeaders {
    val token: String = ""
}
