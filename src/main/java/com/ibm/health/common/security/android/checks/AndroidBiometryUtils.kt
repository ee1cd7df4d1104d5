/*
 * Reports whether strong biometric authentication can be used right now, via the platform
 * BiometricManager and the shared application context.
 */
package com.ibm.health.common.security.android.checks

import androidx.biometric.BiometricManager
import com.ibm.health.common.base.baseAndroidDeps

fun canUseBiometry(): Boolean {
    val manager = BiometricManager.from(baseAndroidDeps.applicationContext)

    // Every status other than success, such as no biometrics enrolled, yields false.
    return when (manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
        BiometricManager.BIOMETRIC_SUCCESS -> true
        else -> false
    }
}
