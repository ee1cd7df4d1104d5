/*
 * Declares a single navigation result for when no device is found.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

interface DeviceNavigator {
	fun deviceNotFound(): ResultNav<Unit?>
}
