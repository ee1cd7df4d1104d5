/*
 * Serializes FlexibleDateTime.ZonedDateTime as a single string. deserialize decodes text, parses
 * it with ZonedDateTime.parse and wraps the result, while serialize writes formatIso output. The
 * @Serializer plugin generates the descriptor, and any zone or offset is carried only inside that
 * string.
 */
package com.ibm.health.common.datetime

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = FlexibleDateTime.ZonedDateTime::class)
object FlexibleDateTimeZonedDateTimeIso8601Serializer :
    KSerializer<FlexibleDateTime.ZonedDateTime> {

    override fun deserialize(decoder: Decoder): FlexibleDateTime.ZonedDateTime {
        return FlexibleDateTime.ZonedDateTime(
            ZonedDateTime.parse(decoder.decodeString()),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: FlexibleDateTime.ZonedDateTime,
    ) {
        encoder.encodeString(value.formatIso())
    }
}
