package com.ibm.health.common.crypto.pem

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.PublicKeyFormat
import com.ibm.health.common.crypto.key.RsaPublicKey
import com.ibm.health.common.crypto.key.toPrivateKey
import com.ibm.health.common.crypto.key.toPublicKey
import com.ibm.health.common.parser.StringParser
import com.ibm.health.common.parser.parseEntire
import com.ibm.health.common.utils.base64.decodeBase64

/**
 * A PEM parser that skips any text around the entries and ignores entries of unsupported types.
 */
internal class PemParser(
    data: String,
) : StringParser(data) {
    /**
     * The label cannot contain '-', so the captured group stops before the closing dashes.
     */
    val beginRegex = Regex("-----BEGIN ([^\\-]+)-----")
    /**
     * A body chunk stops at '-' or '#', so the end marker can be tried between chunks. Line breaks
     * fall inside the chunks.
     */
    val dataRegex = Regex("[^#\\-]+")

    fun parse(): List<PemEntry> = parseEntire {
        // The body is decoded before its label is checked, so a block with an unsupported label
        // still has to hold valid Base64. Its null result is then dropped by filterNotNull.
        val entries = seq {
            // Skip any leading comments
            seq { comment() }
            // Get the delimiter
            val delim = destructured(beginRegex).match.groupValues[1]

            // Parse the Base64 data up to the matching end delimiter
            val data = parseUntil(
                "",
                {
                    // The end marker must repeat the exact BEGIN label. It closes the loop and
                    // adds nothing to the collected text.
                    match("-----END $delim-----")
                    null
                },
                {
                    match(dataRegex)
                },
            ).decodeBase64()

            // Handle the data by delimiter
            when (delim) {
                "X509 CERTIFICATE" -> PemEntry.PemX509Certificate(X509Certificate(data))
                "CERTIFICATE" -> PemEntry.PemCertificate(X509Certificate(data))
                "PUBLIC KEY" -> PemEntry.PemPublicKey(data.toPublicKey())
                "RSA PUBLIC KEY" -> PemEntry.PemPublicKey(RsaPublicKey(data, PublicKeyFormat.RAW))
                "PRIVATE KEY" -> PemEntry.PemPrivateKey(data.toPrivateKey())
                "EC PRIVATE KEY" -> PemEntry.PemEcPrivateKey(EcPrivateKey.fromDerEcPrivateKeyFormat(data))
                else -> null // Ignore unsupported data
            }
        }.filterNotNull()
        // Skip any footer comments
        seq { comment() }
        entries
    }

    /**
     * Jumps to the next BEGIN marker, or to the end of the input if none is left. All text in
     * between is discarded, including stray END lines.
     */
    fun comment() {
        val idx = data.indexOf("-----BEGIN ", position)
        if (idx < 0) position = data.length
        else position = idx
    }
}
