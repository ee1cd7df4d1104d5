/*
 * Wraps another serializer so that a JSON value which fails to decode becomes null instead of
 * failing the whole decode; encoding simply delegates.
 */
package com.ibm.health.common.serialization.json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

open class ErrorsToNullJsonSerializer<T>(private val serializer: KSerializer<T>) : KSerializer<T> {
    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun serialize(encoder: Encoder, value: T) {
        @Suppress("UNCHECKED_CAST")
        serializer as SerializationStrategy<T>

        // A null value fails here with IllegalArgumentException.
        encoder.encodeSerializableValue(serializer, requireNotNull(value))
    }

    override fun deserialize(decoder: Decoder): T {
        @Suppress("UNCHECKED_CAST")
        serializer as DeserializationStrategy<T>

        // Any decoder other than a JSON one fails this cast.
        decoder as JsonDecoder

        // The element is read fully before decoding, so a failure inside it still moves the input
        // past it.
        val value = try {
            decoder.json.decodeFromJsonElement(serializer, decoder.decodeJsonElement())
        } catch (e: SerializationException) {
            null
        }

        // Null passes this unchecked cast even when T is non-nullable.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
