/*
 * Derives app identity and build facts from the application held in baseAndroidDeps. These include
 * the package name, version strings, the debuggable flag and a store URL. The top-level values are
 * lazy and read baseAndroidDeps, so they must be accessed only after
 * AndroidDependenciesInitializer has set it. Otherwise the lateinit throws, and any computed value
 * is cached for the life of the process.
 */
package com.ibm.health.common.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.ibm.health.common.android.utils.getPackageInfoCompat
import java.io.File

val packageName: String by lazy { baseAndroidDeps.application.packageName }

val appVersion: String by lazy { baseAndroidDeps.application.appVersion }

val displayableFullAppVersion: String by lazy {
    baseAndroidDeps.application.let {
        // For example, versionName "2.1.0-rc1" with longVersionCode 42 gives "2.1.0-42".
        normalizeAppVersion(it.appVersion) + "-" + it.packageInfo.longVersionCode
    }
}

val isDebuggable: Boolean by lazy { baseAndroidDeps.application.isDebuggable }

val playStoreUrl: String by lazy { "https://play.google.com/store/apps/details?id=$packageName" }

val Application.appVersion: String
    get() {
        val versionName = packageInfo.versionName
        // Tests fall back to "0.0.1", while at runtime a null versionName makes requireNotNull
        // throw IllegalArgumentException.
        return if (detectedUnitTests) versionName ?: "0.0.1" else requireNotNull(versionName)
    }

val Application.packageInfo: PackageInfo
    get() = packageManager.getPackageInfoCompat(packageName)

fun Context.retrievePermissions(): List<String> {
    return try {
        // A null requestedPermissions array or an unknown package both give an empty list.
        packageManager.getPackageInfoCompat(packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.toList() ?: emptyList()
    } catch (e: PackageManager.NameNotFoundException) {
        emptyList()
    }
}

val Context.isDebuggable: Boolean get() = applicationInfo.flags.hasFlags(ApplicationInfo.FLAG_DEBUGGABLE)

/**
 * Each read builds a new File and creates the directory if it is missing.
 */
val tmpCacheDir: File get() = File(baseAndroidDeps.application.cacheDir, "tmp").apply { mkdirs() }

/**
 * True only when every bit of flags is set, so 0b0110.hasFlags(0b0010) is true and
 * 0b0110.hasFlags(0b1010) is false.
 */
fun Int.hasFlags(flags: Int) = (this and flags) == flags
