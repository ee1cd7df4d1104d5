/*
 * Stores a FlexibleDateTime as one ISO-8601 string: serializing writes formatIso, and
 * deserializing hands the string to FlexibleDateTime.parse.
 */
package com.ibm.health.common.datetime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(FlexibleDateTime::class)
public object FlexibleDateTimeIso8601Serializer : KSerializer<FlexibleDateTime> {
    /**
     * Parse tries zoned, day, year-month, then year formats, and throws IllegalStateException when
     * none match.
     */
    override fun deserialize(decoder: Decoder): FlexibleDateTime =
        FlexibleDateTime.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: FlexibleDateTime) {
        encoder.encodeString(value.formatIso())
    }
}
