/*
 * Outcomes of a document upload. Every finished state carries the DocumentType so a consumer knows
 * which document it concerns; Loading has none.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.DocumentType
import ru.dranorio.domain.model.UploadDocumentResponse

sealed class UploadDocumentResult : Result {
    object Loading : UploadDocumentResult()
    data class Success(
        val response: UploadDocumentResponse,
        val documentType: DocumentType,
    ) : UploadDocumentResult()
    data class Error(
        val response: UploadDocumentResponse,
        val documentType: DocumentType,
    ) : UploadDocumentResult()
    /**
     * Only a message, with no server response.
     */
    data class Failure(
        val error: String,
        val documentType: DocumentType,
    ) : UploadDocumentResult()
}
