/*
 * Serializes a ZonedDateTime as its formatIso string and rebuilds it with ZonedDateTime.parse, so
 * the zone id and any forced offset are kept.
 */
package com.ibm.health.common.datetime

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = ZonedDateTime::class)
object ZonedDateTimeFullPrecisionIso8601Serializer : KSerializer<ZonedDateTime> {
    /**
     * Throws IllegalArgumentException if the string does not match the parse pattern or has no
     * zone.
     */
    override fun deserialize(decoder: Decoder): ZonedDateTime = ZonedDateTime.parse(decoder.decodeString())
    /**
     * The zone id goes in brackets, with the offset before it only when one was forced.
     */
    override fun serialize(encoder: Encoder, value: ZonedDateTime) = encoder.encodeString(value.formatIso())
}
