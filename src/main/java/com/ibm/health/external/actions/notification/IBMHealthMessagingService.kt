/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the module's shared services.
 * Refreshed registration tokens go into PushNotificationManager's token state. Messages with a
 * notification payload are shown as system notifications, while data-only messages go to the
 * ExternalActionCoordinator as a silent notification.
 */
package com.ibm.health.external.actions.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ibm.health.external.actions.ExternalAction
import com.ibm.health.external.actions.di.externalActionDeps

/**
 * IBMHealthMessagingService is extending the FirebaseMessagingService and used to go through the messages when
 * push notification is received.
 *
 * @see FirebaseMessagingService for more details.
 */
public class IBMHealthMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        externalActionDeps.pushNotificationManager.setPushNotificationToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // The fallback channel id equals PushNotificationManager.NOTIFICATION_CHANEL_ID, so
        // messages without their own channel get that channel created on demand.
        if (message.notification != null) {
            externalActionDeps.pushNotificationManager.showNotification(
                title = message.notification?.title,
                message = message.notification?.body,
                data = message.data,
                channelId = message.notification?.channelId ?: "notification_channel"
            )
        } else {
            // Data-only messages never reach the notification tray here; the whole RemoteMessage
            // is wrapped for the coordinator.
            externalActionDeps.externalActionCoordinator.handleExternalAction(ExternalAction.SilentNotification(message))
        }
    }
}
