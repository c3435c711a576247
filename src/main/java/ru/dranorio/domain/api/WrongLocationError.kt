/*
 * An IOException subclass carrying no message; handlers tell it apart only by its class.
 */
package ru.dranorio.domain.api

import java.io.IOException

class WrongLocationError: IOException()
