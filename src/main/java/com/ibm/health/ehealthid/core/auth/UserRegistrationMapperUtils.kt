/*
 * Turns an HTTP response from the user-registration flow into a UserRegistrationAction. A redirect
 * URL is first checked for OAuth errors, and a known registration error description in such an
 * error becomes its specific exception. If a redirect URL is present, it wins as a RedirectAction.
 * Otherwise the JSON body is adjusted and decoded, and a known error_description in the body is
 * thrown through getActionOrError.
 */
package com.ibm.health.ehealthid.core.auth

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.http.util.getRedirectUrlOrNull
import com.ibm.health.common.oidc.OidcAuthException
import com.ibm.health.common.oidc.checkOAuthErrors
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.put
import com.ibm.health.ehealthid.core.EhidActionWrapper
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.UserRegistrationAction
import com.ibm.health.ehealthid.core.handleCommonErrors
import com.ibm.health.ehealthid.core.replaceFakeAuthWithTest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun HttpResponse.mapToUserRegistrationAction(): UserRegistrationAction {
    try {
        // This check runs only when the response carries a redirect URL, so a plain body response
        // skips it.
        getRedirectUrlOrNull()?.checkOAuthErrors("HttpResponse: ${call.request.url}")
    } catch (e: OidcAuthException) {
        ((e.errorDescription?.let { JsonPrimitive(it) })?.let {
            // The description is wrapped as a JsonPrimitive so it goes through the same handling
            // and decoding as the body's error_description field.
            it.handleCommonErrors()
            // Unknown descriptions are ignored so that the original OIDC error is rethrown
            val errorDescription =
                try {
                    defaultJson.decodeFromJsonElement<UserRegistrationErrorDescription?>(it)
                } catch (error: Throwable) {
                    // Fatal errors are rethrown, and any other decoding failure counts as an
                    // unknown description.
                    if (error.isFatal()) throw error
                    null
                }
            errorDescription?.throwException()
        }) ?: throw e
    }

    // A redirect takes precedence over the body, so the body is read only when no redirect URL
    // exists.
    val redirectAction = getRedirectUrlOrNull()?.let { RedirectAction(it) }

    if (redirectAction != null) {
        return redirectAction
    }

    return bodyAsText().let {
        val jsonMethod = defaultJson.parseToJsonElement(it).jsonObject
        val actionAsString = jsonMethod["action"]
        // A missing or JSON-null action is set to an empty string, so {"methods":[]} is decoded as
        // {"methods":[],"action":""}.
        val modMethod = if (actionAsString == null || actionAsString is JsonNull) {
            jsonMethod.put("action", JsonPrimitive(""))
        } else {
            jsonMethod
        }
        val modMethod1 =
            if (actionAsString is JsonPrimitive && actionAsString.contentOrNull == "login") {
                modMethod.put("action", JsonPrimitive("select-ident"))
            } else {
                modMethod
            }
        val modMethod2 = modMethod1.replaceFakeAuthWithTest("method-details")
        val modMethod3 = modMethod2.replaceFakeAuthWithTest("methods")
        val errorDescription = modMethod3["error_description"]?.jsonPrimitive?.let {
            it.handleCommonErrors()
            try {
                defaultJson.decodeFromJsonElement<UserRegistrationErrorDescription?>(it)
            } catch (error: Throwable) {
                if (error.isFatal()) throw error
                null
            }
        }
        // The action is decoded before getActionOrError runs, so a body that cannot be decoded
        // fails even when it carries a known error_description.
        EhidActionWrapper(
            errorDescription,
            defaultJson.decodeFromJsonElement<UserRegistrationAction>(modMethod3),
        )
    }.getActionOrError()
}
