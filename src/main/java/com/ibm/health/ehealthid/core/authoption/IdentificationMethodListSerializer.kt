/*
 * Decodes a list of EHealthIdIdentificationMethod values, running each element through
 * ErrorsToNullSerializer before NonNullListSerializer assembles the list.
 */
package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.common.serialization.ErrorsToNullSerializer
import com.ibm.health.common.serialization.NonNullListSerializer

internal object IdentificationMethodListSerializer : NonNullListSerializer<EHealthIdIdentificationMethod>(
    ErrorsToNullSerializer(EHealthIdIdentificationMethod.serializer())
)
