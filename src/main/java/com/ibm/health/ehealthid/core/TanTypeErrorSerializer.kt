/*
 * Wraps TanType's generated serializer, with its SerialName codes, in ErrorsToNullSerializer.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.ErrorsToNullSerializer

internal object TanTypeErrorSerializer : ErrorsToNullSerializer<TanType>(TanType.serializer())
