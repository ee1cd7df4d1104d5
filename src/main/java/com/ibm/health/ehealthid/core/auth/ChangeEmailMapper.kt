/*
 * Turns an HTTP response from the change-email flow into a ChangeEmailAction. It first checks any
 * redirect URL for OAuth errors: a description that decodes to UserRegistrationErrorDescription is
 * passed to throwException, and otherwise the OidcAuthException is rethrown. Only then is the body
 * parsed as a JSON object and normalized. The result is decoded together with an optional
 * error_description into an EhidActionWrapper, whose getActionOrError gives the return value.
 */
package com.ibm.health.ehealthid.core.auth

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.http.util.getRedirectUrlOrNull
import com.ibm.health.common.oidc.OidcAuthException
import com.ibm.health.common.oidc.checkOAuthErrors
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.put
import com.ibm.health.ehealthid.core.ChangeEmailAction
import com.ibm.health.ehealthid.core.EhidActionWrapper
import com.ibm.health.ehealthid.core.handleCommonErrors
import com.ibm.health.ehealthid.core.replaceFakeAuthWithTest

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun HttpResponse.mapToChangeEmailAction(): ChangeEmailAction {
  // A "login" action is not turned into "select-ident" for this flow
  val replaceLoginWithSelectIdent = false
  // The value is null when there is no redirect or checkOAuthErrors finds nothing.
  val redirectErrorDescription = try {
    val redirectUrl = this.getRedirectUrlOrNull()
    if (redirectUrl != null) {
      redirectUrl.checkOAuthErrors("HttpResponse: ${call.request.url}")
    }
    null
  } catch (exception: OidcAuthException) {
    // If there is no description, or decoding it fails with a non-fatal error, this block yields
    // null and the elvis rethrows the original exception.
    exception.errorDescription?.let {
      val jsonPrimitive = JsonPrimitive(it)
      jsonPrimitive.handleCommonErrors()
      try {
        defaultJson.decodeFromJsonElement(UserRegistrationErrorDescription.serializer().nullable, jsonPrimitive)
      } catch (e: Throwable) {
        if (e.isFatal()) throw e
        null
      }
    } ?: throw exception
  }
  redirectErrorDescription?.let { it.throwException() }

  // The body is read only after the redirect checks. parseToJsonElement and jsonObject throw if
  // the body is not a JSON object.
  var answerJson = defaultJson.parseToJsonElement(bodyAsText()).jsonObject
  val actionElement = answerJson["action"]
  // A missing or JSON null action becomes an empty string, so the key is always present as a
  // string before decoding.
  if (actionElement == null || actionElement is JsonNull) {
    answerJson = answerJson.put("action", JsonPrimitive(""))
  }
  if (replaceLoginWithSelectIdent && actionElement is JsonPrimitive && actionElement.contentOrNull == "login") {
    answerJson = answerJson.put("action", JsonPrimitive("select-ident"))
  }
  answerJson = answerJson.replaceFakeAuthWithTest("method-details").replaceFakeAuthWithTest("methods")
  // Follows the same decode-or-null rule as the redirect path, but an undecodable description here
  // leaves errorDescription null instead of throwing. jsonPrimitive throws if the value is an
  // object or array.
  val errorDescription = answerJson["error_description"]?.jsonPrimitive?.let { jsonPrimitive ->
    jsonPrimitive.handleCommonErrors()
    try {
      defaultJson.decodeFromJsonElement(UserRegistrationErrorDescription.serializer().nullable,
        jsonPrimitive)
    } catch (e: Throwable) {
      if (e.isFatal()) throw e
      null
    }
  }
  // getActionOrError on the wrapper decides whether the action is returned.
  return defaultJson.decodeFromJsonElement(ChangeEmailAction.serializer(), answerJson).let { action ->
      EhidActionWrapper(errorDescription, action)
    }.getActionOrError()
}
