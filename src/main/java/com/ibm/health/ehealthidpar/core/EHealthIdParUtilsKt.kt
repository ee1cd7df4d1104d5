/*
 * Helpers for building OAuth authorization-code requests that may carry an SSO-preference
 * authorization_details parameter.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.OAuthConfig
import com.ibm.health.common.serialization.json.defaultJson

import kotlinx.serialization.encodeToString

internal const val authorizationDetailsKey = "authorization_details"

/**
 * Packs the issuer, client name and useSso (as "true" or "false") into one ssoPreferences entry.
 */
internal fun AuthorizationDetails(
    type: String = "UserPreferenceSSO",
    applicationId: String,
    iss: String,
    clientName: String,
    useSso: Boolean = true,
) = AuthorizationDetails(
    type = type,
    applicationId = applicationId,
    ssoPreferences = listOf(listOf(iss, clientName, useSso.toString()))
)

internal fun AuthCodeRequest(
    config: OAuthConfig,
    authorizationDetails: AuthorizationDetails?
): AuthCodeRequest = AuthCodeRequest(config) {
    // Null details leave the request unchanged. Otherwise the object is wrapped in a one-element
    // list before JSON encoding, so the value is an array.
    authorizationDetails?.let {
        parameters.append(authorizationDetailsKey, defaultJson.encodeToString(listOf(it)))
    }
}
