package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.ErrorsToNullSerializer

/** Nullable serializer for [EhidMethodError]. */
object EhidMethodErrorSerializer : ErrorsToNullSerializer<EhidMethodError>(
    EhidMethodError.serializer()
)
