package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.auth.LoginOptionListSerializer
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Chosen when the polymorphic type value in JSON is "device-expired".
 */
@Serializable
@SerialName("device-expired")
class DeviceExpiredAction(
    // Transmitted as "methods" and encoded with the custom LoginOption list serializer.
    @SerialName("methods")
    @Serializable(with = LoginOptionListSerializer::class)
    val alternativeMethods: List<LoginOption>
) : LoginAction
