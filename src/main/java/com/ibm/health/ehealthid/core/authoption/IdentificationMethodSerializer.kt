/*
 * Serializes EHealthIdIdentificationMethod as a string, giving SealedSerialEnumSerializer the case
 * list from that type's companion.
 */
package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.common.serialization.SealedSerialEnumSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

internal object IdentificationMethodSerializer :
    SealedSerialEnumSerializer<EHealthIdIdentificationMethod>(EHealthIdIdentificationMethod) {
    /**
     * The name given here is what kotlinx.serialization reports for this type; STRING kind makes
     * values encode as bare strings.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ibm.health.ehealthid.Identificator", PrimitiveKind.STRING)
}
