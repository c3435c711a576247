/*
 * Holds the session object that Gson reads from the JSON key "session".
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TokenData (
    @Expose
    @SerializedName("session")
    val session: Session
)
