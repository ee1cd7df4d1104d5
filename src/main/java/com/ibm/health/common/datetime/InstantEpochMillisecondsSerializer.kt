/*
 * Encodes a kotlinx Instant as a Long count of milliseconds since the epoch, and decodes it back
 * with fromEpochMilliseconds. Any sub-millisecond part is lost on encode, so an instant 1.5 s
 * after the epoch is written as 1500.
 */
package com.ibm.health.common.datetime

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantEpochMillisecondsSerializer : KSerializer<Instant> {
    /**
     * The serial name differs from the seconds serializer, so both can coexist in one module while
     * sharing the LONG kind.
     */
    override val descriptor =
        PrimitiveSerialDescriptor("com.ibm.health.common.datetime.Instant.millis", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Instant {
        return Instant.fromEpochMilliseconds(decoder.decodeLong())
    }

    override fun serialize(
        encoder: Encoder,
        value: Instant,
    ) {
        encoder.encodeLong(value.toEpochMilliseconds())
    }
}
