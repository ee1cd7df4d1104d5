/*
 * Holds a signed challenge, certificate, personal data and ICCSN. The Base64 text is decoded into
 * bytes and into an X509Certificate only on first access, then cached.
 */
package com.ibm.health.common.egk

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.utils.base64.decodeBase64

public data class EgkChallengeResult(
    public val signedChallengeBase64: String,
    public val certificateBase64: String,
    public val personalData: EgkPersonalData,
    public val iccsn: String,
) {
    public val signedChallenge: ByteArray by lazy { signedChallengeBase64.decodeBase64() }

    public val certificate: X509Certificate by lazy { X509Certificate(certificateBase64.decodeBase64()) }
}
