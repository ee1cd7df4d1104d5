package com.ibm.health.ehealthid.core.auth

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.http.util.redirectUrlOrNull
import com.ibm.health.common.oidc.OidcAuthException
import com.ibm.health.common.oidc.checkOAuthErrors
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.ehealthid.core.handleCommonErrors
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Checks and parses OAuth flow error descriptions from the response link redirection
 */
inline fun <reified E : Any> HttpResponse.checkOAuthErrorDescription(): E? {
    // Returns null when there is no redirect or the redirect carries no OAuth error. Otherwise it
    // returns a decoded E or throws.
    try {
        redirectUrlOrNull?.checkOAuthErrors("HttpResponse: ${call.request.url}")
    } catch (redirectException: OidcAuthException) {
        redirectException.errorDescription?.let { errorDescription ->
            val errorDescriptionJsonElement = JsonPrimitive(errorDescription)
            // Runs before any decoding, so its checks apply whichever E is requested.
            errorDescriptionJsonElement.handleCommonErrors()
            // The description is wrapped as a JSON string, so E must decode from a string value.
            try {
                // try to map to E
                defaultJson.decodeFromJsonElement<E?>(errorDescriptionJsonElement)?.let { return it }
            } catch (regularException: Throwable) {
                // rethrow only if fatal
                if (regularException.isFatal()) {
                    // Non-fatal decode failures fall through to rethrowing the original
                    // OidcAuthException.
                    throw regularException
                }
            }
        }
        // here we end up, if errorDescription is null or the json parsing for E fails
        throw redirectException
    }
    return null
}

/**
 * Checks and parses OAuth flow error descriptions from the response link redirection as [CommonErrorDescription]
 */
fun HttpResponse.checkOAuthCommonErrorDescription(): CommonErrorDescription? {
    // Same behaviour as checkOAuthErrorDescription with E fixed to CommonErrorDescription, but not
    // inline.
    try {
        redirectUrlOrNull?.checkOAuthErrors("HttpResponse: ${call.request.url}")
    } catch (redirectException: OidcAuthException) {
        redirectException.errorDescription?.let { errorDescription ->
            val errorDescriptionJsonElement = JsonPrimitive(errorDescription)
            errorDescriptionJsonElement.handleCommonErrors()
            try {
                // try to map to CommonErrorDescription
                defaultJson.decodeFromJsonElement<CommonErrorDescription?>(errorDescriptionJsonElement)
                    ?.let { return it }
            } catch (regularException: Throwable) {
                // rethrow only if fatal
                if (regularException.isFatal()) {
                    throw regularException
                }
            }
        }
        // here we end up, if errorDescription is null or the json parsing for CommonErrorDescription fails
        throw redirectException
    }
    return null
}
