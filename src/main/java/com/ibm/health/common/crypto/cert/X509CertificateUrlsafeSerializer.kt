/*
 * Turns a certificate into URL-safe base-64 text and back again; a field must name this serializer
 * explicitly, because the class defaults to the single-line one.
 */
package com.ibm.health.common.crypto.cert

import com.ibm.health.common.utils.base64.decodeBase64
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.Urlsafe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [X509Certificate] as a Urlsafe Base-64 string
 */
object X509CertificateUrlsafeSerializer : KSerializer<X509Certificate> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ibm.health.common.crypto.cert.X509Certificate.Urlsafe", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: X509Certificate) {
        // Encodes a copy of the raw DER bytes, so the text round-trips to an equal certificate.
        encoder.encodeString(value.toByteArray().encodeBase64(Urlsafe))
    }

    override fun deserialize(decoder: Decoder): X509Certificate {
        // Input in the single-line alphabet may not decode under the URL-safe variant.
        return X509Certificate(decoder.decodeString().decodeBase64(Urlsafe))
    }
}
