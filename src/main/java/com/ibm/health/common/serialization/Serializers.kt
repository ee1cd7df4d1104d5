package com.ibm.health.common.serialization

import com.ibm.health.common.serialization.json.ErrorsToNullJsonSerializer
import com.ibm.health.common.utils.base64.Urlsafe
import com.ibm.health.common.utils.base64.decodeBase64
import com.ibm.health.common.utils.base64.encodeBase64
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

/** A [ByteArray] as an unpadded URL-safe Base64 string. */
object Base64UrlsafeByteArraySerializer : KSerializer<ByteArray> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ibm.health.common.serialization.Base64UrlsafeByteArray", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ByteArray) {
        encoder.encodeString(value.encodeBase64(Urlsafe))
    }

    override fun deserialize(decoder: Decoder): ByteArray = decoder.decodeString().decodeBase64(Urlsafe)
}

/** Decodes a value that fails to decode as null. */
open class ErrorsToNullSerializer<T>(serializer: KSerializer<T>) : ErrorsToNullJsonSerializer<T>(serializer)

/** A list whose null elements (e.g. from an [ErrorsToNullSerializer]) are dropped when decoding. */
open class NonNullListSerializer<T>(elementSerializer: KSerializer<T>) : KSerializer<List<T>> {
    private val listSerializer = ListSerializer(elementSerializer)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: List<T>) {
        listSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): List<T> = listSerializer.deserialize(decoder).filter { it != null }
}

/** Companion of a sealed class whose cases are objects, listing them in [values]. */
interface SealedSerialEnumCompanion<T : Any> {
    val values: List<T>
}

/** Encodes each case object of a sealed class as its serial name. */
abstract class SealedSerialEnumSerializer<T : Any>(private val companion: SealedSerialEnumCompanion<T>) : KSerializer<T> {
    @OptIn(InternalSerializationApi::class)
    private fun T.serialName(): String = this::class.serializer().descriptor.serialName

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(value.serialName())
    }

    override fun deserialize(decoder: Decoder): T {
        val name = decoder.decodeString()
        return companion.values.find { it.serialName() == name }
            ?: throw SerializationException("Unknown value $name for ${descriptor.serialName}")
    }
}
