/*
 * Serializes FlexibleDateTime.Year as a string. deserialize hands the decoded text to Year.parse
 * and wraps the result, and serialize writes the wrapper's formatIso output. The @Serializer
 * plugin generates the descriptor, and only the two overrides shown define the wire format.
 */
package com.ibm.health.common.datetime

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = FlexibleDateTime.Year::class)
object FlexibleDateTimeYearIso8601Serializer :
    KSerializer<FlexibleDateTime.Year> {

    override fun deserialize(decoder: Decoder): FlexibleDateTime.Year {
        return FlexibleDateTime.Year(
            Year.parse(decoder.decodeString()),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: FlexibleDateTime.Year,
    ) {
        encoder.encodeString(value.formatIso())
    }
}
