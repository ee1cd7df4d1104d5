/*
 * Supplies the device-not-found destination and widens its Unit result to Unit? with an identity
 * map, so it matches the DeviceNavigator signature.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.ehealthid.ui.DeviceNavigator
import com.ibm.health.ehealthid.ui.devicemanagment.DeviceNotFoundNav

internal class DefaultDeviceNavigator : DeviceNavigator {
    override fun deviceNotFound(): ResultNav<Unit?> = DeviceNotFoundNav().map<Unit, Unit?> { it }
}
