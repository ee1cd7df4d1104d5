package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.serialization.ErrorsToNullSerializer
import com.ibm.health.common.serialization.NonNullListSerializer
import com.ibm.health.ehealthid.core.authoption.LoginOption

/**
 * This serializer gets a list of [LoginOption]'s. Entries that fail to deserialize become null
 * and are filtered out.
 */
internal object LoginOptionListSerializer :
    NonNullListSerializer<LoginOption>(
        ErrorsToNullSerializer(
            LoginOption.serializer()
        )
    )
