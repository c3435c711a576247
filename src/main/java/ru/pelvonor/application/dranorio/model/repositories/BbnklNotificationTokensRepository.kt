/*
 * Keeps one notification token string in the private "store" preferences file under a single key.
 * getToken reads it and setToken replaces it.
 */
package ru.pelvonor.application.dranorio.model.repositories

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

/**
 * Хранилище для токена нотификаций.
 */
class BbnklNotificationTokensRepository(
    context: Context
) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("store", Context.MODE_PRIVATE)

    /**
     * Returns null when no token has been stored.
     */
    fun getToken() = sharedPreferences.getString(PREFERENCE_NOTIFICATIONS_TOKEN, null)
    fun setToken(value: String?) {
        Log.d("NotificationTokenStore", "Updating current token")
        sharedPreferences.edit().let {
            // Passing null removes the key, so getToken then returns null. apply writes
            // asynchronously and does not block the caller.
            it.putString(PREFERENCE_NOTIFICATIONS_TOKEN, value)
            it.apply()
        }
    }

    companion object {
        private const val PREFERENCE_NOTIFICATIONS_TOKEN = "notifications.token"
    }
}
