/*
 * Defines an IOException subtype with no message, so callers can catch it by type.
 */
package ru.dranorio.domain.api

import java.io.IOException

class UserExistsError: IOException()
