/*
 * Decodes a list of RegistrationAuthMethod; entries that fail to decode, such as unknown strings,
 * become null and are dropped.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.serialization.ErrorsToNullSerializer
import com.ibm.health.common.serialization.NonNullListSerializer

internal object RegistrationAuthMethodsListSerializer :
    NonNullListSerializer<RegistrationAuthMethod>(
        ErrorsToNullSerializer(
            RegistrationAuthMethod.serializer()
        )
    )
