/*
 * Keeps device, session and UI state in the private SharedPreferences file named store, under the
 * key constants in the companion object. Most properties read the preferences on every access with
 * their own default, while deviceId is worked out once per instance. Writes go through edit and
 * apply, which updates memory at once and saves to disk in the background, and the user is held as
 * Gson JSON.
 */
package ru.pelvonor.application.dranorio.model.repositories

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

import com.google.gson.Gson

import ru.dranorio.domain.model.User

class SettingsRepository(
    private val context: Context
){

    /**
     * Every key below shares the "store" file.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("store", Context.MODE_PRIVATE)

    private var isPasswordCreated: Boolean? = null

    /**
     * A stored id wins; otherwise ANDROID_ID is read and saved, so later instances reuse the same
     * value.
     */
    val deviceId: String by lazy {
        val id = sharedPreferences.getString(DEVICE_ID, null)

        if (id != null) {
            id
        } else {
            val newId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            saveStringToPrefs(DEVICE_ID, newId)
            newId
        }
    }

    /**
     * Setting null removes the key. Reading goes through getStringFromPrefs, so with no token
     * stored the getter returns an empty string, not null.
     */
    var token: String?
        get() = getStringFromPrefs(TOKEN)
        set(value) {
            value?.let { saveStringToPrefs(TOKEN, it) } ?: removeFromPrefs(TOKEN)
        }

    /**
     * Three states: null when PASS_CREATED was never written or was removed, otherwise the stored
     * boolean.
     */
    fun isPasswordCreated(): Boolean? = if (sharedPreferences.contains(PASS_CREATED)) {
        sharedPreferences.getBoolean(PASS_CREATED, false)
    } else {
        null
    }

    /**
     * Null removes the key, so isPasswordCreated then returns null again; the value is also kept
     * in the private field of the same name.
     */
    fun setPasswordCreated(value: Boolean?) {
        value?.let {
            sharedPreferences.edit().putBoolean(PASS_CREATED, it).apply()
        } ?: sharedPreferences.edit().remove(PASS_CREATED).apply()
        isPasswordCreated = value
    }

    fun clearToken() = removeFromPrefs(TOKEN)

    var needPayDialogShownTime: Long
        get() = sharedPreferences.getLong(NEED_PAY_DIALOG_SHOW_TIME, 0L)
        set(value) = saveLongToPrefs(NEED_PAY_DIALOG_SHOW_TIME, value)

    var isAppFirstStart: Boolean
        get() = sharedPreferences.getBoolean(APP_FIRST_START_KEY, true)
        set(value) = saveBooleanToPrefs(APP_FIRST_START_KEY, value)

    var isFirstLogin: Boolean
        get() = sharedPreferences.getBoolean(FIRST_LOGIN_KEY, true)
        set(value) = saveBooleanToPrefs(FIRST_LOGIN_KEY, value)

    var watermark: String?
        get() = sharedPreferences.getString(WATERMARK_KEY, null)
        set(value) {
            sharedPreferences.edit().putString(WATERMARK_KEY, value).apply()
        }

    var canUsePromocode: Boolean
        get() = sharedPreferences.getBoolean(CAN_USE_PROMOCODE_KEY, false)
        set(value) = saveBooleanToPrefs(CAN_USE_PROMOCODE_KEY, value)

    /**
     * With nothing stored, the getter returns the default 10,800,000 (3 * 60 * 60 * 1000). Setting
     * null writes 0, which takeIf turns back into null on read.
     */
    var registrationFinishedTs: Long?
        get() = sharedPreferences.getLong(KEY_REGISTRATION_FINISHED_TS, 3 * 60 * 60 * 1_000L)
            .takeIf { it > 0L }
        set(value) {
            sharedPreferences.edit()
                .putLong(KEY_REGISTRATION_FINISHED_TS, value ?: 0L)
                .apply()
        }

    /**
     * Gson turns the stored JSON into a User, and any exception while parsing yields null. The
     * JvmName annotations rename the generated accessors so they don't clash on the JVM with
     * getUser and setUser below.
     */
    var user: User?
        @JvmName("readUser") get() = try {
            Gson().fromJson(sharedPreferences.getString(KEY_USER, null), User::class.java)
        } catch (e: Throwable) {
            null
        }
        @JvmName("writeUser") set(value) {
            sharedPreferences.edit().putString(KEY_USER, Gson().toJson(value)).apply()
        }

    fun getUser() = user

    fun setUser(value: User?) { user = value }

    fun setOnboardingViewed(onboarding: String?) {
        onboarding?.let { saveStringToPrefs(ONBOARDING, it) }
    }

    /**
     * The argument itself is the key looked up. A missing key reads as an empty string, so false
     * means the key is absent or holds an empty string.
     */
    fun isOnboarded(onboarding: String): Boolean {
        return getStringFromPrefs(onboarding) != ""
    }

    /**
     * Drops only the token and saved user; device id, flags and timestamps stay.
     */
    fun clearSession() {
        removeFromPrefs(TOKEN)
        removeFromPrefs(KEY_USER)
    }

    private fun saveBooleanToPrefs(key: String, value: Boolean) = sharedPreferences.edit().let {
        it.putBoolean(key, value)
        it.apply()
    }

    private fun getBooleanFromPrefs(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    private fun saveStringToPrefs(key: String, value: String) = sharedPreferences.edit().let {
        it.putString(key, value)
        it.apply()
    }

    private fun saveIntToPrefs(key: String, value: Int) = sharedPreferences.edit().let {
        it.putInt(key, value)
        it.apply()
    }

    private fun saveLongToPrefs(key: String, value: Long) = sharedPreferences.edit().let {
        it.putLong(key, value)
        it.apply()
    }

    private fun removeFromPrefs(key: String) = sharedPreferences.edit().let {
        it.remove(key)
        it.apply()
    }

    private fun getIntFromPrefs(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    private fun getLongFromPrefs(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    private fun getStringFromPrefs(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    companion object {
        const val ONBOARDING = "onboarding"
        const val TOKEN = "userToken"
        private const val APP_FIRST_START_KEY = "first_app_start"
        private const val FIRST_LOGIN_KEY = "first_login"
        private const val NEED_PAY_DIALOG_SHOW_TIME = "need_pay_dialog"
        private const val WATERMARK_KEY = "watermark"
        private const val CAN_USE_PROMOCODE_KEY = "can_use_promocode"
        private const val PASS_CREATED = "PASS_CREATED"
        const val DEVICE_ID = "deviceId"
        private const val KEY_USER = "user"
        private const val KEY_REGISTRATION_FINISHED_TS = "KEY_REGISTRATION_FINISHED_TS"
    }
}
