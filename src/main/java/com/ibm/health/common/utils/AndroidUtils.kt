package com.ibm.health.common.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.ibm.health.common.base.CurrentActivity
import com.ibm.health.common.base.baseAndroidDeps
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.interop.ui.AppLifecycleStateFlow
import kotlinx.coroutines.flow.first

/** True while a screen reader (touch exploration) is on. */
fun isScreenReaderEnabled(): Boolean =
    baseAndroidDeps.application.getSystemService(AccessibilityManager::class.java)?.isTouchExplorationEnabled == true

/** Starts the activity of the current activity, or of the application in a new task. */
private fun startActivity(intent: Intent) {
    val activity = CurrentActivity().activity.value
    if (activity != null) {
        activity.startActivity(intent)
    } else {
        baseAndroidDeps.application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Opens [link] with the app that handles it; throws [OpenDeepLinkException] if there is none. */
fun openDeepLink(link: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        throw OpenDeepLinkException(link, e)
    }
}

@JvmName("openDeepLinkExt")
fun String.openDeepLink() = openDeepLink(this)

/** Opens the system settings page where OS updates are found. */
fun openOsUpdateSettings() {
    startActivity(Intent(Settings.ACTION_DEVICE_INFO_SETTINGS))
}

/** Waits until the app is in the foreground, then runs [block]. */
suspend fun <T> onceInForeground(block: suspend () -> T): T {
    AppLifecycleStateFlow().first { it == AppLifecycleState.Foreground }
    return block()
}
