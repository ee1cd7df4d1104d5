/*
 * Keeps five composable lambdas, each created once: two draw the settings and edit icons, and
 * three show device-management samples that differ in status and delete button.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable

internal object ComposableSingletonsManageDeviceScreen {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        ComposableSingletonsManageDeviceScreen1()
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        ComposableSingletonsManageDeviceScreen2()
    }

    /**
     * Lambdas 3 and 4 differ only in isDeleteButtonEnabled, and lambda 5 also switches the status
     * to Disabled.
     */
    internal val lambda_3: @Composable () -> Unit = @Composable {
        ComposableSingletonsManageDeviceScreen3()
    }

    internal val lambda_4: @Composable () -> Unit = @Composable {
        ComposableSingletonsManageDeviceScreen4()
    }

    internal val lambda_5: @Composable () -> Unit = @Composable {
        ComposableSingletonsManageDeviceScreen5()
    }
}
