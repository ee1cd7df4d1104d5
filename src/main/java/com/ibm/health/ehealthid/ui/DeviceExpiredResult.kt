/*
 * Two possible results, RenewAccess or Alternativelogin, for a device-expired step.
 */
package com.ibm.health.ehealthid.ui

enum class DeviceExpiredResult {
	RenewAccess,
	Alternativelogin
}
