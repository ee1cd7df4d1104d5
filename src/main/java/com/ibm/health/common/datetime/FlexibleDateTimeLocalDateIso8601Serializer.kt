/*
 * Serializes FlexibleDateTime.LocalDate as ISO text. deserialize decodes a string, parses it with
 * kotlinx LocalDate.parse and wraps the result, while serialize writes formatIso output. The
 * @Serializer plugin generates the descriptor. Text that LocalDate.parse rejects makes it throw.
 */
package com.ibm.health.common.datetime

import kotlinx.datetime.LocalDate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = FlexibleDateTime.LocalDate::class)
object FlexibleDateTimeLocalDateIso8601Serializer :
    KSerializer<FlexibleDateTime.LocalDate> {

    override fun deserialize(decoder: Decoder): FlexibleDateTime.LocalDate {
        return FlexibleDateTime.LocalDate(
            LocalDate.parse(decoder.decodeString()),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: FlexibleDateTime.LocalDate,
    ) {
        encoder.encodeString(value.formatIso())
    }
}
