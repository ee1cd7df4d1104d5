package com.ibm.health.common.deviceinfo

import com.ibm.health.common.base.normalizeAppVersion
import com.ibm.health.common.utils.toSemanticVersion

/**
 * Get the device name.
 */
fun getDeviceName(): String {
    // The information is rebuilt on every call, with no caching.
    val deviceInfo = provideLocalDeviceInformation()
    // Under unit tests this yields "google Pixel 5".
    return "${deviceInfo.systemInformation.brand} ${deviceInfo.systemInformation.model}"
}

/**
 * Normalizes the OS version to a semantic version and the app and commons versions to app versions.
 */
fun LocalDeviceInformation.normalize(): LocalDeviceInformation =
    copy(
        systemInformation = systemInformation.copy(
            osVersion = systemInformation.osVersion.toSemanticVersion(),
        ),
        appInformation = appInformation.copy(
            appVersion = normalizeAppVersion(appInformation.appVersion),
            commonsVersion = normalizeAppVersion(appInformation.commonsVersion),
        )
    )
