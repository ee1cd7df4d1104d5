/*
 * Encodes a kotlinx Instant as a Long count of whole seconds since the epoch, and decodes with
 * fromEpochSeconds. The nanosecond part is dropped, so 1970-01-01T00:00:01.5Z is written as 1 and
 * reads back as exactly one second.
 */
package com.ibm.health.common.datetime

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantEpochSecondsSerializer : KSerializer<Instant> {
    /**
     * Having its own serial name keeps it apart from the milliseconds serializer.
     */
    override val descriptor =
        PrimitiveSerialDescriptor("com.ibm.health.common.datetime.Instant.seconds", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Instant {
        return Instant.fromEpochSeconds(decoder.decodeLong())
    }

    override fun serialize(
        encoder: Encoder,
        value: Instant,
    ) {
        encoder.encodeLong(value.epochSeconds)
    }
}
