/*
 * Wraps a consent type string, serialized as a bare string; its empty companion holds extension
 * constants.
 */
package com.ibm.health.common.consent.model

import kotlinx.serialization.Serializable

@Serializable(ConsentTypeSerializer::class)
data class ConsentType(val value: String): java.io.Serializable {
    companion object;
}
