/*
 * Writes a ZonedDateTime as an ISO 8601 string with a numeric offset at LEAST_NECESSARY precision,
 * and reads it back through ZonedDateTime.parse, so decoding accepts any string that parse
 * accepts.
 */
package com.ibm.health.common.datetime

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

@Suppress("unused")
public object ZonedDateTimeOffsetIso8601Serializer : KSerializer<ZonedDateTime> {
    /**
     * The serial name matches the one in ZonedDateTimeMilliOffsetIso8601Serializer, so both
     * descriptors describe the same primitive string type.
     */
    @OptIn(InternalSerializationApi::class)
    override public val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "com.ibm.health.common.datetime.ZonedDateTime",
            PrimitiveKind.STRING,
        )

    override public fun deserialize(decoder: Decoder): ZonedDateTime = ZonedDateTime.parse(decoder.decodeString())

    override public fun serialize(
        encoder: Encoder,
        value: ZonedDateTime,
    ) {
        encoder.encodeString(value.formatOffsetIso(DateTimePrecision.LEAST_NECESSARY))
    }
}
