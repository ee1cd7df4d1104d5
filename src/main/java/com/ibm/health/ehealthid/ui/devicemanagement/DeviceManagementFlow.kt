/*
 * Entry point that starts device management for one device.
 */
package com.ibm.health.ehealthid.ui.devicemanagement

interface DeviceManagementFlow {
    suspend fun start(externalDeviceId: String)
}
