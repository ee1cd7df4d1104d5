/*
 * Maps an HttpResponse to a PreparationAction. A redirect URL is checked for OAuth errors and, if
 * present, returned as a RedirectAction; otherwise the body is parsed as a JSON object, its action
 * field normalized, method-details and methods passed through replaceFakeAuthWithTest, and the
 * result decoded. Any decodable error_description is paired with the action in EhidActionWrapper,
 * whose data is returned.
 */
package com.ibm.health.ehealthid.core.auth

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.http.util.redirectUrlOrNull
import com.ibm.health.common.oidc.OidcAuthException
import com.ibm.health.common.oidc.checkOAuthErrors
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.put
import com.ibm.health.ehealthid.core.EhidActionWrapper
import com.ibm.health.ehealthid.core.PreparationAction
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.handleCommonErrors
import com.ibm.health.ehealthid.core.replaceFakeAuthWithTest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Silences shadowing warnings from the lambda parameters that reuse the name action.
 */
@Suppress("NAME_SHADOWING")
internal suspend fun HttpResponse.mapToPreparationAction(): PreparationAction {
    try {
        redirectUrlOrNull?.checkOAuthErrors(
            "HttpResponse: ${call.request.url}"
        )
    } catch (e: OidcAuthException) {
        // Without an errorDescription the exception is rethrown at once; with one, it is swallowed
        // only if the text decodes to a non-null CommonErrorDescription.
        val errorDescription = e.errorDescription
            ?: throw e
        val errorDescriptionJsonPrimitive = JsonPrimitive(errorDescription)
        errorDescriptionJsonPrimitive.handleCommonErrors()
        try {
            defaultJson
                .decodeFromJsonElement(
                    CommonErrorDescription.serializer().nullable,
                    errorDescriptionJsonPrimitive
                )
        } catch (error: Throwable) {
            // Errors that isFatal flags propagate; other decode failures yield null, which
            // triggers the rethrow of e.
            if (error.isFatal()) throw error
            null
        } ?: throw e
    }
    val redirectUrl = redirectUrlOrNull
    // Checked after the OAuth block, so a redirect whose error was swallowed still returns a
    // RedirectAction without reading the body.
    if (redirectUrl != null) {
        return RedirectAction(redirectUrl)
    }
    val useDefaultIssuerForIdPStart = false
    // parseToJsonElement throws on malformed JSON, and jsonObject throws on valid JSON that is not
    // an object, such as an array.
    val action = bodyAsText()
        .let { jsonString ->
            defaultJson.parseToJsonElement(jsonString).jsonObject
        }
        .let { rawJson ->
            rawJson["action"].let { action ->
                if (action == null || action is JsonNull) {
                    // Normalizes an absent or null action to an empty string, e.g. {} becomes
                    // {"action":""}, so the field is always present for decoding.
                    rawJson.put("action", JsonPrimitive(""))
                } else {
                    rawJson
                }
            }
        }
        .let { rawJson ->
            rawJson["action"].let { action ->
                if (useDefaultIssuerForIdPStart && action is JsonPrimitive && action.contentOrNull == "login") {
                    rawJson.put("action", JsonPrimitive("select-ident"))
                } else {
                    rawJson
                }
            }
        }
        .replaceFakeAuthWithTest("method-details")
        .replaceFakeAuthWithTest("methods")
    // A non-primitive error_description makes jsonPrimitive throw; a non-fatal decode failure
    // leaves commonErrorDescription null.
    val commonErrorDescription = action["error_description"]?.jsonPrimitive?.let { errorDescriptionJsonPrimitive ->
        errorDescriptionJsonPrimitive.handleCommonErrors()
        try {
            defaultJson.decodeFromJsonElement<CommonErrorDescription?>(
                errorDescriptionJsonPrimitive
            )
        } catch (error: Throwable) {
            if (error.isFatal()) throw error
            null
        }
    }
    return EhidActionWrapper(
        commonErrorDescription,
        defaultJson.decodeFromJsonElement<PreparationAction>(action)
    ).data
}
