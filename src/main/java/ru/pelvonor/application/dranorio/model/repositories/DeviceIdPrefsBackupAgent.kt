/*
 * Adds the SharedPreferences file "store" to Android backup and restore, registered under the
 * helper key "deviceId".
 */
package ru.pelvonor.application.dranorio.model.repositories

import android.app.backup.BackupAgentHelper
import android.app.backup.SharedPreferencesBackupHelper

class DeviceIdPrefsBackupAgent : BackupAgentHelper() {

    override fun onCreate() {
        val helper = SharedPreferencesBackupHelper(this, "store")
        addHelper("deviceId", helper)
    }
}
