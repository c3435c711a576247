/*
 * Two boolean flags, passport and birthCert, carried as the data payload of CheckDocumentResponse.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
class CheckDocumentData(
    val passport: Boolean,
    val birthCert: Boolean
)
