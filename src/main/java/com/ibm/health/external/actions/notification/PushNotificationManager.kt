/*
 * Posts local system notifications for incoming push messages and keeps the current Firebase Cloud
 * Messaging registration token as observable state. The token comes either from initFirebase's
 * asynchronous fetch or from the messaging service's token callback, and both write the same state
 * flow. showNotification builds a content intent from the message data and wraps it in an
 * immutable pending intent. It creates the default channel when that channel is used, then posts
 * the notification.
 */
package com.ibm.health.external.actions.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.crypto.random.secureRandom
import com.ibm.health.common.logging.Lumber
import com.ibm.health.external.actions.notificationIntentWithData
import com.ibm.ibmhealth_ui_common.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * PushNotificationManager is creating the push notification.
 */
public class PushNotificationManager(private val applicationContext: Context) {

    public companion object {
        public const val NOTIFICATION_CHANEL_ID: String = "notification_channel"
        public const val NOTIFICATION_DATA_EXTRA_KEY: String = "notification_data"
    }

    /**
     * Starts as null until a token is fetched or pushed. The last write wins, and collectors of
     * pushNotificationToken see each change.
     */
    private val _pushNotificationToken = MutableStateFlow<String?>(null)
    public fun setPushNotificationToken(token: String) {
        _pushNotificationToken.value = token
    }
    public val pushNotificationToken: StateFlow<String?>
        get() = _pushNotificationToken.asStateFlow()


    /**
     * init is storing the notification receiver activity class used to show the push notification.
     * @param notificationReceiverActivityClass receiver activity class.
     */
    public fun init(notificationReceiverActivityClass: Class<out Activity>?) {
        this.notificationReceiverActivityClass = notificationReceiverActivityClass
    }
    /**
     * Can only be changed through init; passing null there clears a previously stored class.
     */
    public var notificationReceiverActivityClass: Class<out Activity>? = null
        private set

    /**
     * initFirebase is fetching the FirebaseMessaging token used to send push notifications.
     */
    public fun initFirebase() {
        // The listener runs later, so pushNotificationToken may still be null right after this
        // returns.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                val throwable = task.exception
                // On failure the exception is only logged, and only if logging is enabled; the
                // token state stays unchanged.
                if (Lumber.enabled) {
                    if (detectedUnitTests) {
                        println(listOfNotNull(null, throwable?.stackTraceToString()).joinToString("\n"))
                    }
                    Timber.e(throwable, null)
                }
                return@addOnCompleteListener
            }

            val token = task.result
            if (Lumber.enabled) {
                val logMessage = "Fetching FCM registration token"
                if (detectedUnitTests) {
                    println(listOfNotNull(logMessage, null).joinToString("\n"))
                }
                Timber.d(null as Throwable?, logMessage)
            }
            // Publishes the fetched token through the same setter the messaging service uses.
            setPushNotificationToken(token!!)
        }
    }

    /**
     * showNotification is configuring and creating the notification.
     * @param title notification title
     * @param message notification text
     * @param data remote message data
     * @param channelId notification channel.
     * @param notificationId notification id.
     */
    public fun showNotification(
        title: String?,
        message: String?,
        data: Map<String, String>,
        channelId: String = NOTIFICATION_CHANEL_ID,
        notificationId: Int = secureRandom.nextInt()
    ) {
        val intent = notificationIntentWithData(applicationContext, data)

        // A random request code keeps pending intents for different notifications distinct.
        // Because of this, FLAG_UPDATE_CURRENT does not overwrite the data extras of an earlier
        // notification's intent.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            secureRandom.nextInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = Notification.Builder(applicationContext, channelId)
            .setSmallIcon(com.ibm.health.external.actions.R.drawable.ega_notification_small_icon)
            .setColor(ContextCompat.getColor(applicationContext, R.color.ega_hui_notification))
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(message)

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only the default channel is created here, so any other channel id must already exist for
        // its notifications to appear. Re-creating an existing channel leaves the user's
        // importance settings intact.
        if (channelId == NOTIFICATION_CHANEL_ID) {
            val channel = NotificationChannel(
                channelId,
                getApplicationName(),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // With the default random id, each call posts a separate notification instead of replacing
        // an earlier one.
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * getApplicationName is getting the application label.
     */
    private fun getApplicationName(): String {
        val applicationInfo: ApplicationInfo = applicationContext.applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means the label is a plain string rather than a resource, so
        // nonLocalizedLabel is used instead.
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else applicationContext.getString(
            stringId
        )
    }

}
