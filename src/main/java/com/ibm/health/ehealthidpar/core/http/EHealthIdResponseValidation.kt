/*
 * Installs Ktor client checks that turn two known OAuth error descriptions into account-state
 * exceptions. Each response is first examined as a possible redirect, and its error_description
 * query value is checked when an error parameter is present. A 4xx failure instead has its JSON
 * body read for the same field. Both paths end in checkErrorDescription, which throws for the two
 * matching values and otherwise returns, so anything else is left to addErrorValidation and Ktor's
 * own handling.
 */
package com.ibm.health.ehealthidpar.core.http

import com.ibm.health.common.http.util.addErrorValidation
import com.ibm.health.common.http.util.getRedirectUrlOrNull
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.getStringOrNull
import com.ibm.health.common.utils.UserBlockedException
import com.ibm.health.common.utils.UserDeletedException
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.jsonObject

private const val OAUTH_ERROR_EHEALTH_ID_USER_DISABLED = "user_disabled"
private const val OAUTH_ERROR_EHEALTH_ID_USER_DELETED = "user_not_found"

internal fun HttpClientConfig<*>.addErrorResponseValidation() {
    addErrorValidation()
    HttpResponseValidator {
        validateResponse { response ->
            // Redirects are no failures on their own, but we still want to look into them
            // to check whether they contain errors.
            getRedirectUrlOrNull(response)
                ?.parameters
                ?.let { parameters ->
                    if (parameters["error"] != null) {
                        // The description is read only when an error parameter exists, e.g.
                        // error=access_denied&error_description=user_disabled throws
                        // UserBlockedException.
                        checkErrorDescription(parameters["error_description"])
                    }
                }
        }

        handleResponseException { exception, _ ->
            // Client request exception will be thrown for any 4xx response.
            if (exception is ClientRequestException) {
                try {
                    // The body is parsed only to look for error_description; without that field
                    // getStringOrNull yields null, which checkErrorDescription ignores.
                    val description = defaultJson.parseToJsonElement(
                        exception.response.bodyAsText()
                    ).jsonObject.getStringOrNull("error_description")

                    // kotlinx.serialization's SerializationException extends
                    // IllegalArgumentException, so a body that is not valid JSON is caught below,
                    // just like one that is valid JSON but not an object.
                    checkErrorDescription(description)
                } catch (_: IllegalArgumentException) {
                    // Not a json object -> doesn't contain error_description
                }
            }
        }
    }
}

/**
 * Any other value, including null, falls through without effect, leaving the original response or
 * exception in place.
 */
private fun checkErrorDescription(description: String?) {
    when (description) {
        OAUTH_ERROR_EHEALTH_ID_USER_DISABLED -> throw UserBlockedException()
        OAUTH_ERROR_EHEALTH_ID_USER_DELETED -> throw UserDeletedException()
    }
}
