/*
 * Serializable action with the type tag "ask-signed-sso-session-id", carrying one SSO session id
 * under the key "sso-session-id".
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ask-signed-sso-session-id")
@Serializable
internal data class AskSignedSsoSessionId(
    @SerialName("sso-session-id") val ssoSessionId: String
) : EhidCommonAction
