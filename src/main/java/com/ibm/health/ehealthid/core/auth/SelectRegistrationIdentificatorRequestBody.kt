/*
 * Request body that chooses an identification method during registration and is serialized with
 * kotlinx.serialization.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.IdentificationMethodSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * IdentificationMethodSerializer encodes the method; unlike the login body, reIdent is optional,
 * is written as "reident" and defaults to null.
 */
@Serializable
internal data class SelectRegistrationIdentificatorRequestBody(
    @Serializable(with = IdentificationMethodSerializer::class)
    val method: EHealthIdIdentificationMethod,
    @SerialName("reident")
    val reIdent: Boolean? = null
)
