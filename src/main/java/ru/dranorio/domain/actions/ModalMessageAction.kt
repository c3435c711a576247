/*
 * Modal message actions: a singleton fetch case and a mark-read case carrying a message id.
 */
package ru.dranorio.domain.actions

sealed class ModalMessageAction : Action {
    object GetModalMessageAction : ModalMessageAction()
    class MarkReadModalMessage(val id: Int) : ModalMessageAction()
}
