/*
 * Unchecked exception carrying optional identifiers of a device that was not found.
 */
package com.ibm.health.ehealthid.ui.renewaccess

class DeviceNotFoundException(
    val externalDeviceId: String? = null,
    val fidouafDeviceId: String? = null,
) : RuntimeException()
