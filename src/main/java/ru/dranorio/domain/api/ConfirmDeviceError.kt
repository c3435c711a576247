/*
 * Marker IOException subtype with no message or fields, recognized by type alone.
 */
package ru.dranorio.domain.api

import java.io.IOException

class ConfirmDeviceError : IOException()
