/*
 * Holds the user object that Gson reads from the JSON key "user".
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserData (
    @Expose
    @SerializedName("user")
    val user: User
)
