package com.ibm.health.common.datetime

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@OptIn(InternalSerializationApi::class)
object YearIso8601Serializer : KSerializer<Year> {
    /**
     * Two fields are declared, but the value travels as one string, not as a structure.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ibm.health.common.datetime.Year") {
            element<Int>("year")
        }

    /**
     * Both shapes that Year.parse accepts are read: a date-shaped string with zero month and day,
     * or a plain year.
     */
    override fun deserialize(decoder: Decoder): Year = Year.parse(decoder.decodeString())
    /**
     * Output is always formatIso, so any value written can be read back.
     */
    override fun serialize(encoder: Encoder, value: Year) = encoder.encodeString(value.formatIso())
}
