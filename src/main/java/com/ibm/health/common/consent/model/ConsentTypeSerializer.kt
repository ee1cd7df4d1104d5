/*
 * Encodes ConsentType as its raw string and decodes any string back into a ConsentType.
 */
package com.ibm.health.common.consent.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentTypeSerializer : KSerializer<ConsentType> {

    /**
     * The class's qualified name serves as the serial name, and it is non-null for a top-level
     * class.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(ConsentType::class.qualifiedName!!, PrimitiveKind.STRING)

    /**
     * No check against the known constants is done, so unknown strings decode without error.
     */
    override fun deserialize(decoder: Decoder): ConsentType = ConsentType(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: ConsentType) = encoder.encodeString(value.value)
}
