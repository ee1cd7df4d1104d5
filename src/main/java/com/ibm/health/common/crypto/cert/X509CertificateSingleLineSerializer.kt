/*
 * Turns a certificate into a single-line base-64 string of its DER bytes and back again, parsing
 * it anew on decode; X509Certificate uses this serializer by default.
 */
package com.ibm.health.common.crypto.cert

import com.ibm.health.common.utils.base64.decodeBase64
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.SingleLine

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [X509Certificate] as a single-line base-64 string
 */
object X509CertificateSingleLineSerializer : KSerializer<X509Certificate> {
    /**
     * This name is kept separate from the Urlsafe serializer's name, since the two formats produce
     * different text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ibm.health.common.crypto.cert.X509Certificate.SingleLine", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: X509Certificate) {
        encoder.encodeString(value.toByteArray().encodeBase64(SingleLine))
    }

    override fun deserialize(decoder: Decoder): X509Certificate {
        // Decoding the base-64 text and parsing the certificate both run here, so bad input fails
        // inside deserialize.
        return X509Certificate(decoder.decodeString().decodeBase64(SingleLine))
    }
}
