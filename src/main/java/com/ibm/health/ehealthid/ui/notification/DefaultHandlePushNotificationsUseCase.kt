/*
 * Runs the push-notification setup step. On Android 13 or newer, when asked to show a screen and
 * the notification permission is missing, it opens the activation screen. After that check, it
 * calls the manager's Firebase initialisation whether or not the screen was shown.
 */
package com.ibm.health.ehealthid.ui.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.external.actions.notification.PushNotificationManager
import com.ibm.health.external.actions.ui.HuiActivatePushNotificationScreenNav

class DefaultHandlePushNotificationsUseCase(
    private val pushNotificationManager: PushNotificationManager,
    private val context: Context
) : HandlePushNotificationsUseCase {
    override suspend fun execute(shouldShowScreen: Boolean) {
        if (shouldShowScreen) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
            // versions never show the screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!isNotificationPermissionGiven(context)) {
                    HuiActivatePushNotificationScreenNav().show(false)
                }
            }
        }
        pushNotificationManager.initFirebase()
    }

    private fun isNotificationPermissionGiven(context: Context): Boolean {
        // Any result other than PERMISSION_GRANTED, such as a denial, counts as not given.
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
