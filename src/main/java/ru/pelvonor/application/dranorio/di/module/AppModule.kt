/*
 * Registers app-wide objects as ready instances, built once when the module is constructed. These
 * are resources, Gson, the notification manager, the settings and notification-token repositories,
 * and a global Cicerone router with its navigator holder. Every injection of these types in the
 * scope gets the same object.
 */
package ru.pelvonor.application.dranorio.di.module

import android.content.Context

import com.google.gson.Gson

import ru.pelvonor.application.dranorio.model.repositories.BbnklNotificationTokensRepository
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.notification.BbnklNotificationManager
import ru.pelvonor.application.dranorio.model.system.notification.NotificationManager
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

import toothpick.config.Module

class AppModule(context: Context) : Module() {
    init {
        bind(ResourceManager::class.java).toInstance(ResourceManager(context))
        bind(Gson::class.java).toInstance(Gson())

        // Notifications
        bind(NotificationManager::class.java).toInstance(BbnklNotificationManager())

        bind(SettingsRepository::class.java).toInstance(SettingsRepository(context))

        bind(BbnklNotificationTokensRepository::class.java).toInstance(BbnklNotificationTokensRepository(context))

        // Navigation
        Cicerone.create().run {
            // Router and NavigatorHolder come from one Cicerone instance, so commands sent through
            // this Router reach whichever navigator is set on this holder.
            bind(Router::class.java).toInstance(router)
            bind(NavigatorHolder::class.java).toInstance(navigatorHolder)
        }
    }
}
