/*
 * Envelope holding a status string, a list of error strings and a CheckDocumentData payload under
 * data.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose

class CheckDocumentResponse(
    @Expose val data: CheckDocumentData,
    val status: String,
    val error: List<String>
)
