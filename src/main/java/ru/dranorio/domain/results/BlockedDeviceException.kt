/*
 * Exception with no message or cause, recognised by its type alone.
 */
package ru.dranorio.domain.results

class BlockedDeviceException: Exception()
