/*
 * Derives the S256 PKCE challenge: SHA-256 of the verifier's UTF-8 bytes, encoded as url-safe
 * Base64.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.crypto.hash.sha256
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.urlsafe

const val PKCE_METHOD_SHA_256 = "S256"

fun PkceVerifier.toChallengeSha256(): PkceChallenge {
    return PkceChallenge(
        verifier.encodeToByteArray().sha256().encodeBase64(urlsafe),
        PKCE_METHOD_SHA_256
    )
}
