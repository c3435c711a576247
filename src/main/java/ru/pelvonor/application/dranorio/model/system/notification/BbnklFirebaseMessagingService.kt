/*
 * Receives Firebase token refreshes and push messages. After its dependencies are injected from
 * the BbnklApplication Toothpick scope, it sends each new token to the server and stores it
 * locally. Each message is turned into a Notification built from the data payload plus the title
 * and body, and that Notification is passed to NotificationManager for display.
 */
package ru.pelvonor.application.dranorio.model.system.notification

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.pelvonor.application.dranorio.model.repositories.BbnklNotificationTokensRepository
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository
import ru.pelvonor.application.dranorio.model.system.notification.entity.Notification

import toothpick.Toothpick

class BbnklFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var tokensRepository: BbnklNotificationTokensRepository

    @Inject
    lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are filled before Firebase
        // delivers any callback; reading them earlier would throw.
        Toothpick.inject(this, Toothpick.openScope("BbnklApplication"))
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The Flow is collected with no handler, so its values are discarded. The launch is not
        // tied to the service lifecycle, and setToken below does not wait for it.
        GlobalScope.launch { loginRepository.sendFirebaseToken(token).collect() }
        tokensRepository.setToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(TAG_NOTIFICATIONS, "onMessageReceived: $remoteMessage")
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data
        val notificationBody = remoteMessage.notification
        val title = notificationBody?.title
        val body = remoteMessage.notification?.body

        // create may return null, and in that case nothing is shown; the message is only logged
        // above.
        val notification = Notification.create(data = data, title = title, description = body)
        notification?.let {
            notificationManager.showSystemNotification(this, notification)
        }
    }

    companion object {
        const val TAG_NOTIFICATIONS = "NOTIFICATIONS_TAG"
        private const val CHANNEL_ID = "BBNKL"

        const val EXTRA_NOTIFICATION = "notification"
    }
}
