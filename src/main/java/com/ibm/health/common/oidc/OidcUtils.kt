/*
 * Walks the redirects of an OAuth/OIDC flow and decides at each response, through
 * matchesOAuthRedirect, whether the app's redirect URI has been reached. It then checks the last
 * redirect with checkOAuthErrors, which returns that Url or throws OidcAuthException.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.http.util.getRedirectUrlOrNull
import com.ibm.health.common.http.util.getRedirected
import com.ibm.health.common.http.util.removeParameters
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.util.toMap

suspend fun HttpClient.getOAuthRedirectUri(
    url: Url,
    redirectUri: Url?,
    matchOnlyIfHasResult: Boolean = true,
    block: suspend (HttpResponse) -> Url? = { it.getRedirectUrlOrNull() },
): Url {
    // The step lambda yields null when redirectUri is null or when this response already redirects
    // to a matching URI; in all other cases block decides the result.
    return getRedirected(url) {
        when {
            redirectUri == null -> {
                null
            }

            it.getRedirectUrlOrNull()?.matchesOAuthRedirect(redirectUri, matchOnlyIfHasResult) == true -> {
                null
            }

            else -> {
                block(it)
            }
        }
    }.getRedirectUrlOrNull().checkOAuthErrors("Redirect from $url")
}

fun HttpResponse.matchesOAuthRedirect(redirectUri: Url, matchOnlyIfHasResult: Boolean = true): Boolean {
    return getRedirectUrlOrNull()?.matchesOAuthRedirect(redirectUri, matchOnlyIfHasResult) ?: false
}

/**
 * Every parameter of redirectUri must appear here with identical values, and extra parameters are
 * allowed. With matchOnlyIfHasResult set, an error or code parameter is also required.
 */
fun Url.matchesOAuthRedirect(redirectUri: Url, matchOnlyIfHasResult: Boolean = true): Boolean {
    return (!matchOnlyIfHasResult ||
            parameters.contains("error") ||
            parameters.contains("code")
    ) && removeParameters() == redirectUri.removeParameters() &&
            redirectUri.parameters.toMap()
                .all { (name, values) ->
                    parameters.getAll(name) == values
                }
}

/**
 * Throws when the URL is null, or when it has an error parameter, passing along the context, the
 * URL, the error and error_description.
 */
fun Url?.checkOAuthErrors(context: String? = null): Url {
    if (this == null) {
        throw OidcAuthException(context, "No redirect received", null)
    }
    parameters["error"]?.let {
        throw OidcAuthException(
            listOf(context, "Url: $this").joinToString(), it, parameters["error_description"]
        )
    }
    return this
}
