/*
 * Starts the push service under Robolectric and feeds it two data messages in a row. It then reads
 * every posted notification from the shadowed NotificationManager and checks their count, text and
 * channel.
 */
package de.evvetia.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MKFirebaseMessagingServiceTest {
    @Test
    fun pushMessageBecomesANotification() {
        val service = Robolectric.setupService(MKFirebaseMessagingService::class.java)
        // Both messages come from the same sender and differ only in their "message" value, the
        // one thing the later checks can tell apart.
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("message", "Your appointment").build())
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("message", "Your results").build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        // the newer message replaces the one still shown
        assertEquals(1, shown.size)
        assertEquals("Your results", shown[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel id is compared as a literal string.
        assertEquals("default_notification_channel_id", shown[0].channelId)
    }
}
