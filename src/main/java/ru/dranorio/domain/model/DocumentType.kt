/*
 * Document kinds, each carrying a fixed integer type: 1 for BIRTH_CERT and 2 for PASSPORT.
 */
package ru.dranorio.domain.model

import androidx.annotation.Keep

@Keep
public enum class DocumentType( val type : Int ) {
    BIRTH_CERT( 1 ), PASSPORT( 2 )
}
