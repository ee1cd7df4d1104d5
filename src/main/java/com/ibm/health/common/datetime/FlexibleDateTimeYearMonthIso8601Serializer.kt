/*
 * Serializes FlexibleDateTime.YearMonth as a string. deserialize passes the decoded text to
 * YearMonth.parse and wraps it, and serialize writes formatIso output. The descriptor comes from
 * the @Serializer plugin, so the wire form is a single string value rather than a structure.
 */
package com.ibm.health.common.datetime

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = FlexibleDateTime.YearMonth::class)
object FlexibleDateTimeYearMonthIso8601Serializer :
    KSerializer<FlexibleDateTime.YearMonth> {

    override fun deserialize(decoder: Decoder): FlexibleDateTime.YearMonth {
        return FlexibleDateTime.YearMonth(
            YearMonth.parse(decoder.decodeString()),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: FlexibleDateTime.YearMonth,
    ) {
        encoder.encodeString(value.formatIso())
    }
}
