package com.ibm.health.common.security.android.checks

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Build
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.base.baseAndroidDeps
import com.ibm.health.common.interop.ui.AppLifecycleStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Checks whether a PIN or password or so is setup for the user (via Android Screen Lock) */
fun isPassCodeAvailable(context: Context = baseAndroidDeps.applicationContext): Boolean {
    // isDeviceSecure is true when any PIN, pattern or password screen lock is set.
    val keyguardService = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    return keyguardService.isDeviceSecure()
}

/**
 * Returns one shared flow that is recomputed whenever the app lifecycle state changes.
 */
fun isPassCodeAvailable(): StateFlow<Boolean> = passCodeAvailableState

/** Check if passcode, PIN, or a password is put in place. */
fun isSecurePinOrPasswordAvailable(): StateFlow<Boolean> = securePinOrPasswordAvailableState

/** Check if PIN or a password is put in place. */
fun isSecurePinOrPasswordAvailableNow(): Boolean = isSecurePinOrPasswordAvailableAndroid()

fun isSecurePinOrPasswordAvailableAndroid(
    context: Context = baseAndroidDeps.applicationContext,
): Boolean {
    val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    var securePinOrPasswordAvailable = false

    // Below Android R passwordComplexity is unavailable, so older devices always report false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val passwordComplexity = devicePolicyManager.passwordComplexity
        // Only medium or high complexity counts; a low-complexity lock is treated like none.
        securePinOrPasswordAvailable = passwordComplexity !=
            DevicePolicyManager.PASSWORD_COMPLEXITY_NONE &&
            passwordComplexity !=
            DevicePolicyManager.PASSWORD_COMPLEXITY_LOW
    }
    return securePinOrPasswordAvailable
}

/**
 * Lazy, so the lifecycle flow is created on first access; the check runs asynchronously.
 */
private val passCodeAvailableState by lazy {
    val lifecycleFlow = AppLifecycleStateFlow()

    // Only refresh the state when the lifecycle changes
    derived(synchronous = false) {
        // just use resolver here so the state refreshes when the lifecycle state changes
        get(lifecycleFlow)

        isPassCodeAvailable(baseAndroidDeps.applicationContext)
    }
}

/**
 * Unlike the passcode state, this one is derived synchronously.
 */
private val securePinOrPasswordAvailableState by lazy {
    val lifecycleFlow = AppLifecycleStateFlow()

    // Only refresh the state when the lifecycle changes
    derived {
        // just use resolver here so the state refreshes when the lifecycle state changes
        get(lifecycleFlow)

        isSecurePinOrPasswordAvailableNow()
    }
}
