package com.ibm.health.common.oidc

import io.ktor.client.HttpClient
import io.ktor.http.Url

/**
 * An [AuthCodeRequester] implementation that resolves the redirect URI
 *  via [getOAuthRedirectUri] without showing any UI.
 */
open class UiLessAuthCodeRequester(private val client: HttpClient): AuthCodeRequester {

    /**
     * Delegates to getOAuthRedirectUri with the client given at construction; no UI is involved.
     */
    override suspend fun getAuthCodeRedirectUri(url: Url, redirectUri: Url): Url =
        client.getOAuthRedirectUri(url, redirectUri)

}
