/*
 * String-kind serializer for EhidLoginMethodError, built on the companion's list of values.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.SealedSerialEnumSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class EhidLoginMethodErrorSealedSerializer :
    SealedSerialEnumSerializer<EhidLoginMethodError>(EhidLoginMethodError) {
    /**
     * The descriptor name is the fully qualified interface name, unlike the short name in the
     * ident serializer.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ibm.health.ehealthid.core.EhidLoginMethodError", PrimitiveKind.STRING)
}
