/*
 * Turns a device-registration HTTP response into a DeviceRegistrationAction, or throws. OAuth
 * errors in a redirect URL come first: a known KVNR description becomes its own exception, and
 * anything else rethrows the OidcAuthException. A redirect without errors yields a RedirectAction.
 * Otherwise the body JSON is normalized (a missing action becomes an empty string, "login" becomes
 * "select-ident", fake auth entries are replaced) and decoded, and a known error_description in
 * the body also throws.
 */
package com.ibm.health.ehealthid.core.auth

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.http.util.getRedirectUrlOrNull
import com.ibm.health.common.oidc.OidcAuthException
import com.ibm.health.common.oidc.checkOAuthErrors
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.put
import com.ibm.health.ehealthid.core.EHealthIdKvnrMismatchException
import com.ibm.health.ehealthid.core.EHealthIdKvnrNotFoundException
import com.ibm.health.ehealthid.core.DeviceRegistrationAction
import com.ibm.health.ehealthid.core.EhidActionWrapper
import com.ibm.health.ehealthid.core.RedirectAction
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

internal suspend fun HttpResponse.mapToDeviceRegistrationAction(): DeviceRegistrationAction {
    // Null means either no redirect or a redirect without an OAuth error.
    val explicitErrorDescription: DeviceRegistrationErrorDescription? = try {
        getRedirectUrlOrNull()?.let {
            it.checkOAuthErrors("HttpResponse: ${call.request.url}")
        }
        null
    } catch (e: OidcAuthException) {
        // The exception is rethrown when it has no description or the description is not a known
        // enum value. handleCommonErrors can throw its own exception first.
        e.errorDescription?.let { errorDescription ->
            val primitive = JsonPrimitive(errorDescription)
            primitive.handleCommonErrors()
            try {
                defaultJson.decodeFromJsonElement<DeviceRegistrationErrorDescription?>(primitive)
            } catch (decodeError: Throwable) {
                if (decodeError.isFatal()) {
                    throw decodeError
                }
                null
            }
        } ?: throw e
    }
    explicitErrorDescription?.throwException()

    // This check runs only after the error checks, so an error redirect never becomes a
    // RedirectAction.
    getRedirectUrlOrNull()?.let { redirectUrl -> return RedirectAction(redirectUrl) }

    // Always true, so the "login" rewrite below applies whenever the original action is "login".
    val replaceActionWithSelectIdent = true
    val actionString = bodyAsText()
    var json = defaultJson.parseToJsonElement(actionString).jsonObject
    val action = json["action"]
    // A missing or JSON-null action is replaced by an empty string before decoding. The later
    // check still tests the original action element.
    if (action == null || action is JsonNull) {
        json = json.put("action", JsonPrimitive(""))
    }
    // The deprecated "login" action is handled as "select-ident"
    if (replaceActionWithSelectIdent && action is JsonPrimitive && action.contentOrNull == "login") {
        json = json.put("action", JsonPrimitive("select-ident"))
    }
    val modifiedJson = json
        .replaceFakeAuthWithTest("method-details")
        .replaceFakeAuthWithTest("methods")

    // Unlike the redirect path, an unknown value or a JSON null here yields null, and processing
    // continues normally.
    val errorDescription = modifiedJson["error_description"]?.jsonPrimitive?.let { primitive ->
        primitive.handleCommonErrors()
        try {
            defaultJson.decodeFromJsonElement<DeviceRegistrationErrorDescription?>(primitive)
        } catch (decodeError: Throwable) {
            if (decodeError.isFatal()) {
                throw decodeError
            }
            null
        }
    }
    // The body is decoded before the error check, so a decoding failure surfaces before a known
    // error_description would throw.
    val data = defaultJson.decodeFromJsonElement<DeviceRegistrationAction>(modifiedJson)
    val wrapper = EhidActionWrapper(errorDescription, data)
    wrapper.errorDescription?.throwException()
    return wrapper.data
}

internal fun DeviceRegistrationErrorDescription.throwException() {
    // The when expression is exhaustive over the enum, so this function always throws and never
    // returns.
    throw when (this) {
        DeviceRegistrationErrorDescription.KvnrNotFound -> EHealthIdKvnrNotFoundException()
        DeviceRegistrationErrorDescription.KvnrMismatch -> EHealthIdKvnrMismatchException()
    }
}
