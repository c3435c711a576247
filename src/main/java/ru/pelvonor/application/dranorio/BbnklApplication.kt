/*
 * Sets up process-wide services at startup: date-time zone data, a Toothpick scope holding the app
 * and network modules, AppMetrica analytics, a one-time first-run event and the Carrot SDK. Later
 * steps read from the scope kept in appScope, so it is opened first.
 */
package ru.pelvonor.application.dranorio

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

import androidx.multidex.MultiDex

import com.jakewharton.threetenabp.AndroidThreeTen
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import io.jaldafen.android.Carrot

import ru.pelvonor.application.dranorio.di.module.AppModule
import ru.pelvonor.application.dranorio.di.module.NetworkModule
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository

import toothpick.Scope
import toothpick.Toothpick

class BbnklApplication : Application() {

    private var appScope: Scope? = null

    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)

        // Must run before checkIsFirstLaunch, which gets SettingsRepository from appScope.
        // AppMetrica is activated before that method reports its event.
        openAppScope()

        initYandexMetrics()
        checkIsFirstLaunch()

        initCarrotQuest()
    }

    private fun checkIsFirstLaunch() {
        // Returns without reporting if appScope is still null.
        val settingsRepository = appScope?.getInstance(SettingsRepository::class.java) ?: return
        if (settingsRepository.isAppFirstStart) {
            YandexMetrica.reportEvent("Bbnkl-Android First Run", emptyMap<String, Any>())
            settingsRepository.isAppFirstStart = false
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this)
    }

    private fun initYandexMetrics() {
        // In Kotlin, infix `and` binds tighter than `!=`, so this is true when the debuggable flag
        // is set. For such builds, statistics sending is off.
        val isDebuggable = 0 != applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        val configuration = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_app_metrica_key))
            .withLogs()
            .withCrashReporting(true)
            .withStatisticsSending(!isDebuggable)
            .build()
        YandexMetrica.activate(applicationContext, configuration)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    private fun initCarrotQuest() {
        Carrot.setup(this, getString(R.string.carrot_quest_key), "CARROT_QUEST_APP_ID")
    }

    private fun openAppScope() {
        // The scope name is the class's simple name, "BbnklApplication".
        appScope = Toothpick.openScope(this::class.java.simpleName).apply {
            installModules(
                AppModule(this@BbnklApplication),
                NetworkModule(this@BbnklApplication)
            )
        }
    }
}
