/*
 * Shows ManageDeviceComponent for a disabled device with the delete button off, using fixed sample
 * text and callbacks that do nothing.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.core.devicemanagement.DeviceStatus

 @Composable
internal fun ComposableSingletonsManageDeviceScreen5() {
    // DeviceStatus.Disabled is the only difference from sample 4, so the two show the disabled and
    // enabled status side by side.
    ManageDeviceComponent(
        deviceName = "deviceName",
        status = DeviceStatus.Disabled,
        lastChange = "Yesterday",
        lastOnlineSync = "Yesterday",
        firstTenOfPublicKeyHash = "12345",
        isDeleteButtonEnabled = false,
        onChangeDeviceNameClick = {},
        onBackClick = {},
        onDisableOrEnableDeviceClick = {}
    )
}
