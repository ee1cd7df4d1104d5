/*
 * Converts a consent body to and from a one-field surrogate whose value is the consent list
 * already encoded as a JSON string, so the list travels double-encoded.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.serialization.json.defaultJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes the accepted consents as a JSON-encoded string inside the surrogate.
 */
internal object ScopeConsentBodySerializer : KSerializer<ScopeConsentBody> {
  /**
   * Reuses the surrogate's descriptor, so the outer format sees one string field named
   * scope-consent.
   */
  override val descriptor: SerialDescriptor = ScopeConsentBodySurrogate.serializer().descriptor

  override fun serialize(encoder: Encoder, value: ScopeConsentBody) {
    // The list is encoded on its own first and then wrapped; an empty list becomes the string [].
    val inner = defaultJson.encodeToString(ListSerializer(String.serializer()), value.acceptedConsents)
    val surrogate = ScopeConsentBodySurrogate(inner)
    encoder.encodeSerializableValue(ScopeConsentBodySurrogate.serializer(), surrogate)
  }

  override fun deserialize(decoder: Decoder): ScopeConsentBody {
    val surrogate = decoder.decodeSerializableValue(ScopeConsentBodySurrogate.serializer())
    // Decoding reverses this, and a field that is not a JSON array of strings makes
    // decodeFromString throw.
    return ScopeConsentBody(
        acceptedConsents = defaultJson.decodeFromString(
            ListSerializer(String.serializer()),
            surrogate.acceptedConsents)
    )
  }
}
