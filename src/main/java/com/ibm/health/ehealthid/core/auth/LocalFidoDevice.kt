/*
 * Data class pairing a name with a device id; equality compares both fields.
 */
package com.ibm.health.ehealthid.core.auth

data class LocalFidoDevice(
    val name: String,
    val fidouafDeviceId: String
)
