/*
 * Builds a LocalDeviceInformation snapshot of the running device and app. When detectedUnitTests
 * is true, the system fields are fixed literals rather than Build values, so results are
 * deterministic. App id and version come from the application in both branches.
 */
package com.ibm.health.common.deviceinfo

import android.os.Build
import com.ibm.health.common.base.baseAndroidDeps
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.base.appVersion

fun provideLocalDeviceInformation(): LocalDeviceInformation =
    if (detectedUnitTests) {
        // Fixed device data keeps test results the same whatever the host is, while osName still
        // uses the shared OS_ANDROID constant.
        LocalDeviceInformation(
            systemInformation = SystemInformation(
                manufacturer = "Google",
                product = "redfin",
                model = "Pixel 5",
                brand = "google",
                osName = OS_ANDROID,
                osVersion = "14",
                securityPatchLevel = "2023-11-05"
            ),
            appInformation = AppInformation(
                appId = baseAndroidDeps.application.packageName,
                appVersion = baseAndroidDeps.application.appVersion,
                commonsVersion = "25.6.1",
            )
        )
    } else {
        // Live values are read from android.os.Build. commonsVersion is the same fixed string as
        // in the test branch.
        LocalDeviceInformation(
            systemInformation = SystemInformation(
                manufacturer = Build.MANUFACTURER,
                product = Build.PRODUCT,
                model = Build.MODEL,
                brand = Build.BRAND,
                osName = OS_ANDROID,
                osVersion = Build.VERSION.RELEASE,
                securityPatchLevel = Build.VERSION.SECURITY_PATCH,
            ),
            appInformation = AppInformation(
                appId = baseAndroidDeps.application.packageName,
                appVersion = baseAndroidDeps.application.appVersion,
                commonsVersion = "25.6.1",
            )
        )
    }
