package ru.pelvonor.application.dranorio.model.system.notification

import android.app.NotificationManager as SystemNotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.model.system.notification.entity.Notification
import ru.pelvonor.application.dranorio.ui.AppActivity

class PushTest : AppTest() {

    @Test
    fun `a new token is sent, a message shows a notification that opens the app`() {
        settings.token = backend.session("9000000003")
        val service = Robolectric.buildService(BbnklFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        waitUntil { backend.state.user("9000000003").pushToken == "token-1" }

        val app = RuntimeEnvironment.getApplication()
        val tray = shadowOf(app.getSystemService(SystemNotificationManager::class.java))
        // the notification part travels in the message's gcm.n.* keys, as FCM delivers it
        fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Payment", "gcm.n.body" to "Top up the balance") + data).build()
        service.onMessageReceived(message()) // no screen: nothing to show
        assertEquals(0, tray.size())
        service.onMessageReceived(message("screen" to "billing"))

        val shown = tray.allNotifications.single()
        assertEquals("Payment", shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        shown.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AppActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getParcelableExtra<Notification>(BbnklFirebaseMessagingService.EXTRA_NOTIFICATION) is Notification.Billing)
    }

    @Test
    fun `the screen entry picks the notification type`() {
        fun type(vararg data: Pair<String, String>) = Notification.create(mapOf(*data), "title", "text")?.javaClass?.simpleName
        assertEquals(
            listOf("Stream", "Helpdesk", "Billing", "Faq", "Records", "SimpleNotification", "SimpleNotification", null),
            listOf("stream", "helpdesk", "billing", "faq", "records", "Stream", "").map { type("screen" to it) } + type("text" to "x"),
        )
    }
}
