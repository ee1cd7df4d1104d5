/*
 * Holds a one-time password with its session identifier, requester, device and creation time, read
 * as a pending-authentication response.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "present-otp" marks this type in polymorphic deserialization, and
 * errorDescription is null when it is absent.
 */
@SerialName("present-otp")
@Serializable
internal class ReleaseCodeResponse(
    @SerialName("otp") val otp: String,
    val sessionIdentifier: String,
    val requester: String,
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class)
        val created: FlexibleDateTime,
    val device: String,
    override val errorDescription: SessionNotFound? = null
) : PendingAuthenticationResponse
