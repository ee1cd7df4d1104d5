package com.ibm.health.ehealthid.ui

/**
 * Two outcomes; callers branch on which one was chosen.
 */
internal enum class DeviceExpiredResult {
	RenewAccess,
	Alternativelogin
}
