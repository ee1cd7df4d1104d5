/*
 * Shows ManageDeviceComponent for an enabled device with the delete button disabled, using fixed
 * sample text and empty callbacks.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.core.devicemanagement.DeviceStatus

 @Composable
internal fun ComposableSingletonsManageDeviceScreen4() {
    // Apart from isDeleteButtonEnabled being false, every argument matches sample 3.
    ManageDeviceComponent(
        deviceName = "deviceName",
        status = DeviceStatus.Enabled,
        lastChange = "Yesterday",
        lastOnlineSync = "Yesterday",
        firstTenOfPublicKeyHash = "12345",
        isDeleteButtonEnabled = false,
        onChangeDeviceNameClick = {},
        onBackClick = {},
        onDisableOrEnableDeviceClick = {}
    )
}
