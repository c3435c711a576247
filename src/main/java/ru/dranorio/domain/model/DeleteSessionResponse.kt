/*
 * Response type with no properties, so Gson maps any JSON body onto an empty instance.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
class DeleteSessionResponse
