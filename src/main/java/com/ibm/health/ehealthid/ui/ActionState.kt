/*
 * Pairs a login action with its starting URL and its authorization URL. The URLs are stored as
 * strings so the state stays Serializable.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.http.util.removeParameters
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.sso.getAuthorizationDetails
import com.ibm.health.ehealthidpar.core.AuthorizationDetails

import io.ktor.http.Url

import java.io.Serializable

data class ActionState<A : Action>(
    val initialUrl: String,
    val authUrl: String, // Auth URL without its parameters
    val action: A,
    val authorizationDetails: AuthorizationDetails?
) : Serializable {
    /**
     * authorizationDetails is read from the authUrl argument as passed. The stored authUrl is only
     * the result of removeParameters.
     */
    constructor(initialUrl: Url, authUrl: Url, action: A) : this(
        initialUrl = initialUrl.toString(),
        authUrl = authUrl.removeParameters().toString(),
        action = action,
        authorizationDetails = authUrl.getAuthorizationDetails()
    )

    /**
     * Parses the stored string again on every access, so url returns the stripped form, not the
     * URL originally passed in.
     */
    val url: Url
        get() = Url(authUrl)
}
