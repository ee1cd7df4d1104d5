/*
 * Serializes LoginOption through SealedSerialEnumSerializer, which is built from LoginOption's
 * companion, and declares the encoded form as one primitive string.
 */
package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.common.serialization.SealedSerialEnumSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

internal object LoginOptionSerializer :
    SealedSerialEnumSerializer<LoginOption>(LoginOption.Companion) {
    /**
     * STRING kind means formats write each option as a single plain string value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "com.ibm.health.ehealthid.core.authoption.LoginOption",
            PrimitiveKind.STRING
    )
}
