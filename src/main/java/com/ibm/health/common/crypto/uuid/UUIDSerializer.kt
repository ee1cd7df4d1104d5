/*
 * Writes each UUID as its string form through toUuidString and reads it back with UUID.of. Because
 * the descriptor is a STRING primitive, formats such as JSON store a bare string instead of an
 * object.
 */
package com.ibm.health.common.crypto.uuid

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a [UUID] as its string form (`xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx`).
 */
object UUIDSerializer : KSerializer<UUID> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) {
        encoder.encodeString(value.toUuidString())
    }

    override fun deserialize(decoder: Decoder): UUID = UUID.of(decoder.decodeString())
}
