package com.ibm.health.ui.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.ibm.health.common.android.utils.getPackageInfoCompat

/**
 * Starts the launcher in a new task that replaces the current one; throws
 * LauncherActivityNotFoundException when the package has no launch intent.
 */
fun Context.startLauncherActivity() {
    startActivity(launcherIntent)
}

fun Context.startLauncherActivityFromExistingTask() {
    // Adds no flags of its own, unlike launcherIntent, so the current task is not cleared.
    val launchIntent = getLauncherIntent(packageName)
    if (launchIntent != null) {
        startActivity(launchIntent)
    } else {
        throw LauncherActivityNotFoundException()
    }
}

/** Get the launcher activity for the current application */
val Context.launcherIntent get() = run {
    // CLEAR_TASK only takes effect together with NEW_TASK.
    val intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or
        Intent.FLAG_ACTIVITY_CLEAR_TASK
    getLauncherIntent(packageName, intentFlags) ?: throw LauncherActivityNotFoundException()
}

/** Get the launcher activity for the application with the specified package name. */
fun Context.getLauncherIntent(packageName: String, intentFlags: Int? = null) =
    packageManager.getLaunchIntentForPackage(packageName)?.apply {
        intentFlags?.let { flags ->
            addFlags(flags)
        }
    }

/** Checks if the given package is installed */
fun Context.isPackageInstalled(packageName: String): Boolean {
    // Blank names fail with IllegalArgumentException before the package manager is asked.
    require(packageName.isNotBlank()) { "Parameter packageName should not be empty." }
    return try {
        packageManager.getPackageInfoCompat(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** The Activity this context is or wraps, or null when there is none. */
val Context.activity: android.app.Activity? get() = getActivity()
