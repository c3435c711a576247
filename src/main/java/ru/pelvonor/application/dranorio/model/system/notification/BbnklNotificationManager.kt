/*
 * Posts notifications to the system tray. showSystemNotification delegates to showAppNotification,
 * which makes sure the channel exists on Android O and later. It then builds the notification from
 * the title and description and attaches an intent that opens AppActivity, carrying the
 * Notification as an extra.
 */
package ru.pelvonor.application.dranorio.model.system.notification

import android.app.Activity
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.system.notification.entity.Notification
import ru.pelvonor.application.dranorio.ui.AppActivity

class BbnklNotificationManager : NotificationManager {

    override fun <T : Notification> showSystemNotification(context: Context, notification: T) {
        Log.i(BbnklFirebaseMessagingService.TAG_NOTIFICATIONS, "showSystemNotification: ")
        showAppNotification(context, notification)
    }

    override fun <T : Notification> showAppNotification(context: Context, notification: T) {
        val notificationManager =
            ContextCompat.getSystemService(context, android.app.NotificationManager::class.java)
        // getSystemService can return null; in that case the method logs and returns without
        // showing anything.
        if (notificationManager == null) {
            Log.w(
                BbnklFirebaseMessagingService.TAG_NOTIFICATIONS,
                "Unable to display notification: system notification manager is missing"
            )
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.app_name),
                    android.app.NotificationManager.IMPORTANCE_HIGH
                )
            notificationChannel.enableVibration(true)
            // Re-creating a channel with an existing id does not reset its importance or
            // vibration, so those settings take effect only the first time.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_app)
                setContentTitle(notification.title)
                setContentText(notification.description)
                color = ContextCompat.getColor(context, R.color.black)
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_HIGH
                setDefaults(NotificationCompat.DEFAULT_ALL)
            }

        val notificationIntent: Intent = Intent(context, AppActivity::class.java).apply {
            // This compiles only if Notification is Parcelable or Serializable.
            putExtra(BbnklFirebaseMessagingService.EXTRA_NOTIFICATION, notification)
        }
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                notification.hashCode(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // Because the id is fixed at 1, each new notification replaces the one already shown
        // instead of stacking.
        notificationManager.notify(1, builder.build())
    }

    override fun handleInAppNotification(activity: Activity, notification: Notification) {
        // No in-app handling is performed for any notification type.
        when (notification) {
            is Notification.Stream -> {
            }
            is Notification.Billing -> {
            }
            is Notification.Records -> {
            }
            is Notification.Helpdesk -> {
            }
            is Notification.Faq -> {
            }
        }
    }

    companion object {
        private const val CHANNEL_ID = "bbnkl"
    }
}
