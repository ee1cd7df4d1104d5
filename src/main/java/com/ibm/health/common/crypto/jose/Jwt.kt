package com.ibm.health.common.crypto.jose

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A JSON web token in compact serialization: signed ([Jws]) or encrypted ([Jwe]).
 */
sealed interface Jwt {
    val raw: String
}

/**
 * Decrypts an encrypted JWT whose payload is a signed JWT.
 */
fun interface JwtDecryptor {
    fun decrypt(jwe: Jwe): Jws
}

/** Serializes a [Jws] as its compact string. */
object JwsSerializer : KSerializer<Jws> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Jws", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Jws) {
        encoder.encodeString(value.raw)
    }

    override fun deserialize(decoder: Decoder): Jws = Jws(decoder.decodeString())
}

/** Serializes a [Jwe] as its compact string. */
object JweSerializer : KSerializer<Jwe> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Jwe", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Jwe) {
        encoder.encodeString(value.raw)
    }

    override fun deserialize(decoder: Decoder): Jwe = Jwe(decoder.decodeString())
}
