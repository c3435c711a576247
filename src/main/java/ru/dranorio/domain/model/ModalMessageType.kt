/*
 * Enumerates the two kinds ModalMessageData.type can hold: MESSAGE and LOGIN_ALERT.
 */
package ru.dranorio.domain.model

enum class ModalMessageType {
    MESSAGE, LOGIN_ALERT
}
