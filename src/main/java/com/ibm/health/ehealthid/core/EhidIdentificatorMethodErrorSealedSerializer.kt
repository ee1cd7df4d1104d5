/*
 * String-kind serializer for EhidIdentMethodError, built on the companion's list of values.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.SealedSerialEnumSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class EhidIdentificatorMethodErrorSealedSerializer :
    SealedSerialEnumSerializer<EhidIdentMethodError>(EhidIdentMethodError) {
    /**
     * Declares a primitive string descriptor, so each error is encoded as one string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EhidIdentificatorMethodError", PrimitiveKind.STRING)
}
