/*
 * Pairs a device registration action with the authorization code request sent alongside it.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.ehealthid.core.DeviceRegistrationAction

data class DeviceRegistration(
    val action: DeviceRegistrationAction,
    val codeRequest: AuthCodeRequest,
)
