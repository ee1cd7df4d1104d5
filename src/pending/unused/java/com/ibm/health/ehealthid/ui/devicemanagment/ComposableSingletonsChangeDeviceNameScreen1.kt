/*
 * Renders ChangeDeviceNameComponent with a fixed sample name and the confirm button enabled.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.InputState

 @Composable
internal fun ComposableSingletonsChangeDeviceNameScreen1() {
    // Both callbacks are empty, so nothing ever changes this value and clicks have no effect.
    val state = InputState(value = "Testgerät")
    ChangeDeviceNameComponent(
        deviceName = state,
        isConfirmButtonEnabled = true,
        onCloseClick = {},
        onConfirmClick = {}
    )
}
