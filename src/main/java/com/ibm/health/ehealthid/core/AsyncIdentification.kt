/*
 * Defines a serializable nested action, tagged "async-identification", that pairs an
 * identification payload with the asynchronous identification method to use.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.auth.AsyncIdentificationPayload
import com.ibm.health.ehealthid.core.authoption.AsyncIdentificationMethodSerializer
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The method field is encoded and decoded by AsyncIdentificationMethodSerializer rather than by
 * the type's default serializer.
 */
@Serializable
@SerialName("async-identification")
class AsyncIdentification(
    val payload: AsyncIdentificationPayload,

    @Serializable(with = AsyncIdentificationMethodSerializer::class)
    val method: EHealthIdIdentificationMethod.AsyncIdentificationMethod
) : EhidNestedAction
