/*
 * Returns the local FIDO device's ID or display name from the flow's current value, and throws
 * IllegalStateException when either is null.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.ui.devicemanagement.displayName

suspend fun FidoAuthRepository.localFidoDeviceId(): String =
    getLocalFidoDevice().value?.fidouafDeviceId
        ?: error("Missing fidouafDeviceId")

suspend fun FidoAuthRepository.localFidoDeviceDisplayName(): String =
    getLocalFidoDevice().value?.displayName
        ?: error("Missing device name")
