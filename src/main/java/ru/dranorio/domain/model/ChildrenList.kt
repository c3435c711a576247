/*
 * Wraps the list of Children objects found under the key children.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
data class ChildrenList(
    val children: List<Children>
)
