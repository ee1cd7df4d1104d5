/*
 * Holds a signed challenge and certificate as Base64 text with birth date and iccsn, decoding
 * binary forms on demand.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.utils.base64.decodeBase64

data class EHealthIdChallengeResult(
    val signedChallengeBase64: String,
    val certificateBase64: String,
    val dateOfBirth: FlexibleDateTime,
    val iccsn: String
) {
    /**
     * Decoded on first access and cached, so a bad Base64 string fails there, not at construction.
     */
    val signedChallenge: ByteArray by lazy {
        signedChallengeBase64.decodeBase64()
    }

    /**
     * Parsed from the decoded bytes on first access only.
     */
    val certificate: X509Certificate by lazy {
        X509Certificate(certificateBase64.decodeBase64())
    }
}
