/*
 * Response envelope with a DebugData payload; there are no Gson annotations, so JSON keys match
 * the property names.
 */
package ru.dranorio.domain.model

class UploadDocumentResponse (
    val data: DebugData,
    val status: String,
    val error: List<String>
)
