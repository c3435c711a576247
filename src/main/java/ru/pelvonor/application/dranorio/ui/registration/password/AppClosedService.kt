/*
 * Clears the login session when the user removes the app's task, but only if the stored flag says
 * the password was explicitly not created.
 */
package ru.pelvonor.application.dranorio.ui.registration.password

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository

class AppClosedService : Service() {

    companion object {
        private const val TAG = "APP_CLOSED_SERVICE"
        const val APP_CLOSED_ACTION = "APP_CLOSED"
    }

    private val settingsRepository: SettingsRepository by lazy {
        SettingsRepository(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system does not recreate this service after killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        checkPassCreated()
    }

    // Drops the session if the app was closed before a password was created
    fun checkPassCreated() {
        Log.i(TAG, "checkPassCreated: ${settingsRepository.isPasswordCreated()}")
        // Compared with false, so an unset (null) flag leaves the session intact. The flag is
        // reset to null before the session is cleared.
        if (settingsRepository.isPasswordCreated() == false) {
            settingsRepository.setPasswordCreated(null)
            settingsRepository.clearSession()
        }
    }
}
