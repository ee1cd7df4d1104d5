/*
 * Reads package info through the getPackageInfo overload that the running API level offers.
 */
package com.ibm.health.common.android.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * Silences the deprecation warning of the int overload used in the else branch.
 */
@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    // API 33 added the PackageInfoFlags overload and deprecated the int one.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The int flags are widened to the long that PackageInfoFlags takes.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}
