/*
 * Serializes a Year as one string primitive: serialize writes formatIso output and deserialize
 * hands the decoded string to Year.parse.
 */
package com.ibm.health.common.datetime

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

@OptIn(InternalSerializationApi::class)
object YearIso8601Serializer : KSerializer<Year> {
    /**
     * The value travels as the single formatIso string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ibm.health.common.datetime.Year", PrimitiveKind.STRING)

    /**
     * Year.parse accepts a localDateRegex match whose month and day are zero, or else a plain
     * integer; any other text throws from toInt.
     */
    override fun deserialize(decoder: Decoder): Year = Year.parse(decoder.decodeString())
    /**
     * The year is written alone, with no month or day part.
     */
    override fun serialize(encoder: Encoder, value: Year) = encoder.encodeString(value.formatIso())
}
