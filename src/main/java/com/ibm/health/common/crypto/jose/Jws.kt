package com.ibm.health.common.crypto.jose

import com.ibm.health.common.serialization.json.decodeJsonObject
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.base64.decodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import java.security.GeneralSecurityException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Header, payload and signature decode at construction, so malformed input fails early; text and
 * JSON views decode on first access.
 */
@Serializable(JwsSerializer::class)
data class Jws(override val raw: String) : Jwt {
    private val parts = raw.split(".")

    /**
     * Runs after parts is built and before header, payload and signature index into it, so input
     * without exactly three dot-separated segments fails with GeneralSecurityException, not an
     * index error.
     */
    init {
        if (parts.size != 3) throw GeneralSecurityException("Expected 3 elements in JWS")
    }

    /**
     * The header part of the JWS
     */
    val header: JwsHeader =
        defaultJson.decodeFromString(JwsHeader.serializer(), parts[0].decodeBase64(urlsafe).decodeToString())

    /**
     * The payload part of the JWS
     */
    val payload: ByteArray = parts[1].decodeBase64(urlsafe)

    /**
     * The payload content as text
     */
    val payloadText: String by lazy { payload.decodeToString() }

    /**
     * The payload content as [JsonObject]
     */
    val json: JsonObject by lazy { payloadText.decodeJsonObject() }

    /**
     * The signature part of the JWS
     */
    val signature: ByteArray = parts[2].decodeBase64(urlsafe)

    /**
     * The content that was signed
     */
    val signatureData: ByteArray = header.getSignatureData(raw)
}
