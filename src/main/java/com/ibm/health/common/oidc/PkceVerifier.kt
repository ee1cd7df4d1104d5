/*
 * Holds a PKCE verifier, by default 64 secure random bytes encoded as url-safe Base64, and is
 * Serializable.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.crypto.random.secureRandom
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import java.io.Serializable

data class PkceVerifier(
    val verifier: String = secureRandom.nextBytes(64).encodeBase64(urlsafe)
) : Serializable
