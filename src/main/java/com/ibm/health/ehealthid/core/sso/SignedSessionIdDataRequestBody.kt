/*
 * Holds a signed SSO session id and a public key as a serializable request body.
 */
package com.ibm.health.ehealthid.core.sso

import com.ibm.health.common.serialization.Base64UrlsafeByteArraySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The public key is written as URL-safe Base64 text, and both fields use hyphenated serial names.
 */
@Serializable
internal class SignedSessionIdDataRequestBody(
    @SerialName("signed-sso-session-id")
    val signedData: String,
    @SerialName("public-key")
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val publicKey: ByteArray
)
