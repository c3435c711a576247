/*
 * Defines a message-less IOException subtype that catch blocks can match by type alone.
 */
package ru.dranorio.domain.api

import java.io.IOException

class WrongSessionError: IOException()
