/*
 * Same scheme as the LoginOption serializer, but limited to the nested NonFidoLoginOption subtype
 * and drawing its values from that subtype's companion.
 */
package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.common.serialization.SealedSerialEnumSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

internal object NonFidoLoginOptionSerializer : SealedSerialEnumSerializer<LoginOption.NonFidoLoginOption>(LoginOption.NonFidoLoginOption.Companion) {
    /**
     * A separate serial name keeps this descriptor distinct from the one used for LoginOption.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.ibm.health.ehealthid.core.authoption.NonFidoLoginOption",
        PrimitiveKind.STRING
    )
}
