/*
 * Contract for presenting Notification entities: two Context-based display methods that are
 * generic over the Notification subtype, and a handler that receives an Activity with a
 * notification.
 */
package ru.pelvonor.application.dranorio.model.system.notification

import android.app.Activity
import android.content.Context

import ru.pelvonor.application.dranorio.model.system.notification.entity.Notification

interface NotificationManager {
    fun <T : Notification> showSystemNotification(context: Context, notification: T)
    fun <T : Notification> showAppNotification(context: Context, notification: T)
    fun handleInAppNotification(activity: Activity, notification: Notification)
}
