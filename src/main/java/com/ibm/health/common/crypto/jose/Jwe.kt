/*
 * Parses a compact JWE string into its five dot-separated base64url parts at construction. It
 * decodes the header as JSON into JweHeader and keeps the other parts as raw bytes. The payload is
 * turned into text lazily.
 */
package com.ibm.health.common.crypto.jose

import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.base64.decodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import java.security.GeneralSecurityException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable(with = JweSerializer::class)
data class Jwe(
    override val raw: String
) : Jwt {

    /**
     * Throws unless there are exactly five parts, so malformed input fails before any decoding.
     */
    private val parts: List<String> = raw.split(".").also { parts ->
        if (parts.size != 5) {
            throw GeneralSecurityException("Expected 5 elements in JWE")
        }
    }

    val rawHeader: String = parts[0]

    internal val header: JweHeader = rawHeader
        .decodeBase64(urlsafe)
        .decodeToString()
        .let { defaultJson.decodeFromString<JweHeader>(it) }

    val rawEncryptedKey: ByteArray = parts[1].decodeBase64(urlsafe)

    val rawIv: ByteArray = parts[2].decodeBase64(urlsafe)

    val payload: ByteArray = parts[3].decodeBase64(urlsafe)

    /**
     * Decoded as UTF-8 only on first access.
     */
    val payloadText: String by lazy {
        payload.decodeToString()
    }

    val rawTag: ByteArray = parts[4].decodeBase64(urlsafe)
}
