/*
 * Suspending contract that registers a new device through a ParProvider and yields a String.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.ParProvider

interface DeviceRegistrationFlow {
	suspend fun registerNewDevice(
		parProvider: ParProvider,
		resetReason: ResetReason?,
		userId: String?,
		isClosable: Boolean = true
	): String
}
