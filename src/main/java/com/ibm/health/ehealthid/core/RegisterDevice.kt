package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device must now be registered before the user can perform OAuth login.
 */
@Serializable
@SerialName("register-device")
object RegisterDevice : DeviceRegistrationAction
