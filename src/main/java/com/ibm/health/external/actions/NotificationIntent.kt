package com.ibm.health.external.actions

import android.content.Context
import android.content.Intent
import com.ibm.health.external.actions.di.externalActionDeps
import com.ibm.health.external.actions.notification.PushNotificationManager

/**
 * The intent a tapped notification opens: the receiver activity given to
 * PushNotificationManager.init (the app's launch activity when none was given), carrying the
 * message data under NOTIFICATION_DATA_EXTRA_KEY.
 */
fun notificationIntentWithData(context: Context, data: Map<String, String>): Intent {
    val activityClass = externalActionDeps.pushNotificationManager.notificationReceiverActivityClass
    val intent = activityClass?.let { Intent(context, it) }
        ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        ?: Intent().setPackage(context.packageName)
    return intent.putExtra(PushNotificationManager.NOTIFICATION_DATA_EXTRA_KEY, HashMap(data))
}
