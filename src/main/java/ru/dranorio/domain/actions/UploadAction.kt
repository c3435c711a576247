/*
 * Upload actions: one carries two nullable byte arrays, either of which may be absent, and one is
 * a parameterless check case.
 */
package ru.dranorio.domain.actions

sealed class UploadAction : Action {
    class UploadDocumentAction(val birthCertByteArray: ByteArray?, val passportByteArray: ByteArray?) : UploadAction()
    class CheckDocumentsAction : UploadAction()
}
