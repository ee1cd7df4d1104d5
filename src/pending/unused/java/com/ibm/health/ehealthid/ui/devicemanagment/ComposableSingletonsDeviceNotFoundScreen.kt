/*
 * Keeps one composable lambda, created once, that shows the device-not-found sample screen.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDeviceNotFoundScreen {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        ComposableSingletonsDeviceNotFoundScreen1()
    }
}
