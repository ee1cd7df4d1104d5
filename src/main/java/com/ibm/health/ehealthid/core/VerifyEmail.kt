package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request an email verification / new email using an email
 */
@Serializable
@SerialName("ask-otp")
data class VerifyEmail(
    val email: String,
    @SerialName("otp-resends-remaining")
    val resendsRemaining: Int = Int.MAX_VALUE,
) : EmailAction, ChangeEmailAction
