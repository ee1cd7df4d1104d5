/*
 * Navigation contract for registration: a result for a missing account, and a pick from a changing
 * StateFlow of identificators that may return null.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import kotlinx.coroutines.flow.StateFlow

interface DeviceRegistrationNavigator {
	fun accountNotFound(): ResultNav<AccountNotFoundResult>
	fun selectRegistrationIdentificator(
		methods: StateFlow<List<EHealthIdIdentificator>>,
		resetReason: ResetReason?
	): ResultNav<EHealthIdIdentificator?>
}
