/*
 * Serializes a YearMonth as one string primitive: serialize writes formatIso output and
 * deserialize hands the decoded string to YearMonth.parse.
 */
package com.ibm.health.common.datetime

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

@OptIn(InternalSerializationApi::class)
object YearMonthIso8601Serializer : KSerializer<YearMonth> {
    /**
     * The value is written as the single formatIso string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ibm.health.common.datetime.YearMonth", PrimitiveKind.STRING)

    /**
     * YearMonth.parse first tries localDateRegex, which needs a zero day and a month above zero,
     * then falls back to yearMonthRegex; requireNotNull throws IllegalArgumentException when
     * neither matches.
     */
    override fun deserialize(decoder: Decoder): YearMonth = YearMonth.parse(decoder.decodeString())
    /**
     * formatIso joins the year and the month number with a dash.
     */
    override fun serialize(encoder: Encoder, value: YearMonth) = encoder.encodeString(value.formatIso())
}
