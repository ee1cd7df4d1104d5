/*
 * Keeps one composable lambda that draws the sample change-device-name screen.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable

/**
 * Because the lambda lives in an object val, it is created once and the same instance is handed
 * out on every read.
 */
internal object ComposableSingletonsChangeDeviceNameScreen {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        ComposableSingletonsChangeDeviceNameScreen1()
    }
}
