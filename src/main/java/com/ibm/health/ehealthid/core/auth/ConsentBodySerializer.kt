/*
 * Converts a ConsentRequestBody to and from a wire form where the consent list travels as one
 * JSON-encoded string field instead of a nested array. Serializing encodes the list with
 * defaultJson and wraps that text in ConsentBodySurrogate, and deserializing undoes both steps in
 * reverse order.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encodeToString
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes the accepted consents as a JSON string nested in a surrogate object.
 */
internal object ConsentBodySerializer : KSerializer<ConsentRequestBody> {
    /**
     * Reusing the surrogate's descriptor makes the declared shape a single string field named
     * acceptedConsents.
     */
    override val descriptor: SerialDescriptor = ConsentBodySurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ConsentRequestBody) {
        val acceptedConsents =
            defaultJson.encodeToString(value.acceptedConsents)
        val surrogate = ConsentBodySurrogate(
            acceptedConsents = acceptedConsents
        )
        encoder.encodeSerializableValue(ConsentBodySurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): ConsentRequestBody {
        val surrogate = decoder.decodeSerializableValue(ConsentBodySurrogate.serializer())
        // A malformed inner string fails here, after the outer object has already decoded
        // successfully.
        val acceptedConsents = defaultJson.decodeFromString<List<EHealthIdAcceptedConsent>>(
            surrogate.acceptedConsents
        )
        return ConsentRequestBody(
            acceptedConsents = acceptedConsents
        )
    }
}
