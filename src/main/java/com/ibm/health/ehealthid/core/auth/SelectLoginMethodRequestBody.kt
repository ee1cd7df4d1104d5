/*
 * Request body that selects a login method and is serialized with kotlinx.serialization.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.core.authoption.LoginOptionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * LoginOptionSerializer encodes the method, and the required reIdent flag is written under the
 * name "reident".
 */
@Serializable
internal class SelectLoginMethodRequestBody(
    @Serializable(with = LoginOptionSerializer::class)
    val method: LoginOption,
    @SerialName("reident")
    val reIdent: Boolean
)
