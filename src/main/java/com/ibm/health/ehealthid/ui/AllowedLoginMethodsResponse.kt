/*
 * Deserialized response that maps the serialized key allowed-login-methods to allowedMethods.
 * LoginOptionListSerializer, not the default list serializer, produces its LoginOption entries.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.auth.LoginOptionListSerializer
import com.ibm.health.ehealthid.core.authoption.LoginOption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AllowedLoginMethodsResponse(
    @SerialName("allowed-login-methods")
    @Serializable(with = LoginOptionListSerializer::class)
    val allowedMethods: List<LoginOption>
)
