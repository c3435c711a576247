/*
 * Defines an IOException subtype with no message or cause, distinguishable only by its type.
 */
package ru.dranorio.domain.api

import java.io.IOException

class WrongDeviceError: IOException()
