/*
 * Maps a block record from JSON through Gson annotations; start and expiry times arrive as Long
 * values, the creation time as a string, and content may be null.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class Block(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("level") val level: Int,
    @Expose @SerializedName("status") val status: Int,
    @Expose @SerializedName("starts_at") val startsAt: Long,
    @Expose @SerializedName("expires_at") val expiresAt: Long,
    @Expose @SerializedName("created_at") val createdAt: String,
    @Expose @SerializedName("content") val content: String?
) {
    /**
     * Integer codes one through five naming kinds of block; nothing in this class compares them
     * with any field.
     */
    companion object {
        const val SELF_BLOCK = 1
        const val BALANCE_BLOCK = 2
        const val ADMIN_BLOCK = 3
        const val SYSTEM_BLOCK = 4
        const val DEVICE_BLOCK = 5
    }
}
