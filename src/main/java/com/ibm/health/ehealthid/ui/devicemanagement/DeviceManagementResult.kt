/*
 * Actions the user can pick on a device's management screen.
 */
package com.ibm.health.ehealthid.ui.devicemanagement

enum class DeviceManagementResult {
    SwitchDeviceStatus,
    ChangeName,
    RemoveDevice
}
