/*
 * Screens and dialogs of device management, each returning a typed result to its caller. The
 * device is passed as a StateFlow so the screen can follow updates, and changeName takes a mutable
 * error state so the caller can push a rename error back into a screen that is still open.
 */
package com.ibm.health.ehealthid.ui.devicemanagement

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.devicemanagement.EHealthIdDevice
import com.ibm.health.ehealthid.ui.DeviceNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface DeviceManagementNavigator: DeviceNavigator {

    fun manageDevice(device: StateFlow<EHealthIdDevice>): ResultNav<DeviceManagementResult>
    fun changeName(currentDeviceDisplayName: String, errorState: MutableStateFlow<ChangeNameError?>): ResultNav<ChangeNameResult>
    fun changeNameDiscardDialog(): ResultNav<ChangeNameDiscardResult>
    fun removeDeviceDialog(titleId: UiString): ResultNav<RemoveDeviceResult>
    fun changeNameSuccess(): ResultNav<Unit>

}
