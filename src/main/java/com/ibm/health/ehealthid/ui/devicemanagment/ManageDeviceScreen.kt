/*
 * Shows the management view for one device and maps each of its three actions to a
 * DeviceManagementResult that finishes the screen. The device comes from the nav's StateFlow
 * through collectAsState. Each new emitted value recomposes the view with the current name,
 * status, dates, id and local flag.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementResult
import com.ibm.health.ehealthid.ui.devicemanagement.displayNameId
import com.ibm.health.ehealthid.ui.devicemanagement.lastUsageDisplayDate
import com.ibm.health.ehealthid.ui.devicemanagement.registrationDisplayDate
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class ManageDeviceScreen(
    private val args: ManageDeviceNav,
) : HuiScreenWithResult<DeviceManagementResult> {

    @Composable
    override fun Content() {
        // Reading value during composition takes a fresh snapshot on every recomposition. The
        // screen keeps no device state of its own.
        val device = args.device.instance.collectAsState().value
        ManageDeviceComponent(
            deviceName = stringResource(device.displayNameId),
            deviceStatus = device.deviceStatus,
            lastUsed = device.lastUsageDisplayDate,
            registeredSince = device.registrationDisplayDate,
            deviceId = device.deviceId,
            isLocalDevice = device.isLocalDevice,
            onChangeNameAction = remember(this) {
                {
                    setScreenResult(DeviceManagementResult.ChangeName)
                }
            },
            onSwitchStatusAction = remember(this) {
                {
                    setScreenResult(DeviceManagementResult.SwitchDeviceStatus)
                }
            },
            onDeleteDeviceAction = remember(this) {
                {
                    setScreenResult(DeviceManagementResult.RemoveDevice)
                }
            },
        )
    }
}
