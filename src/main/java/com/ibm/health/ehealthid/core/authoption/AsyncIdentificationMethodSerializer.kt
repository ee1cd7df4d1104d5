/*
 * Serializes the asynchronous identification methods, PostIdent and Nect, by handing their
 * companion's value list to the shared sealed-enum serializer.
 */
package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.common.serialization.SealedSerialEnumSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object AsyncIdentificationMethodSerializer : SealedSerialEnumSerializer<EHealthIdIdentificationMethod.AsyncIdentificationMethod>(
    EHealthIdIdentificationMethod.AsyncIdentificationMethod
) {
    /**
     * Declares the wire form as a plain string under its own serial name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.ibm.health.ehealthid.AsyncIdentificator", PrimitiveKind.STRING)
}
