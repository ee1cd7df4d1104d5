/*
 * Serializes FidoLoginOption cases as strings, giving SealedSerialEnumSerializer the case list
 * from the FidoLoginOption companion.
 */
package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.common.serialization.SealedSerialEnumSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

internal object FidoLoginOptionSerializer : SealedSerialEnumSerializer<LoginOption.FidoLoginOption>(
    LoginOption.FidoLoginOption.Companion
) {
    /**
     * STRING kind makes each option encode as a bare string value rather than a structured object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.ibm.health.ehealthid.core.authoption.FidoLoginOption",
        PrimitiveKind.STRING
    )
}
