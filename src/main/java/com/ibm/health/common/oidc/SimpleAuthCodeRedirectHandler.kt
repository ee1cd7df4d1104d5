/*
 * Builds an authorization-code redirect by getting a code from a suspend supplier and adding it,
 * along with any incoming state values, as query parameters on the redirect URI. fromCallback
 * turns a callback-style code source into that supplier.
 */
package com.ibm.health.common.oidc

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * An [AuthCodeRedirectHandler] that simply kicks off a callback using [getAuthCode]
 *  then appends the returned code along with the request's state onto the redirect URI.
 */
class SimpleAuthCodeRedirectHandler(private val getAuthCode: suspend () -> String) : AuthCodeRedirectHandler {

    override suspend fun getAuthCodeRedirect(requestParameters: Map<String, List<String>>, redirectUri: String): String {
        val redirectUrlBuilder = URLBuilder(Url(redirectUri))
        val code = getAuthCode()
        // Setting the parameter replaces any "code" value already in redirectUri.
        redirectUrlBuilder.parameters["code"] = code
        // Every incoming state value is appended; without a state key, no state parameter is
        // added.
        requestParameters["state"]?.let{ redirectUrlBuilder.parameters.appendAll("state", it) }
        return redirectUrlBuilder.build().toString()
    }

    companion object{
        fun fromCallback(getAuthCodeCallback: ((String) -> Unit, (Throwable) -> Unit) -> Unit) = SimpleAuthCodeRedirectHandler {
            // Suspends until a callback fires: success returns the code, and failure makes
            // getAuthCode throw the error.
            suspendCoroutine { continuation ->
                getAuthCodeCallback(
                    { authCode -> continuation.resume(authCode) },
                    { error -> continuation.resumeWithException(error) },
                )
            }
        }
    }
}
