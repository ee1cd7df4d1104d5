/*
 * Shows ManageDeviceComponent for an enabled device with the delete button enabled, using fixed
 * sample text and no-op callbacks.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.core.devicemanagement.DeviceStatus

 @Composable
internal fun ComposableSingletonsManageDeviceScreen3() {
    // Of the three samples, this is the only one whose delete button is enabled.
    ManageDeviceComponent(
        deviceName = "deviceName",
        status = DeviceStatus.Enabled,
        lastChange = "Yesterday",
        lastOnlineSync = "Yesterday",
        firstTenOfPublicKeyHash = "12345",
        isDeleteButtonEnabled = true,
        onChangeDeviceNameClick = {},
        onBackClick = {},
        onDisableOrEnableDeviceClick = {}
    )
}
