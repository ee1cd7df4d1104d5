/*
 * Hands EhidMethodError's companion to the shared sealed-enum serializer, and describes the value
 * as one string.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.SealedSerialEnumSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class EhidMethodErrorSealedSerializer :
    SealedSerialEnumSerializer<EhidMethodError>(EhidMethodError)
{
    /**
     * Kind STRING makes formats treat each error as a single primitive string rather than a
     * structured object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.ibm.health.ehealthid.core.EhidMethodError",
        PrimitiveKind.STRING
    )
}
