package com.ibm.health.ehealthid.core

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.oidc.OidcAuthException
import com.ibm.health.common.serialization.json.decodeJsonArray
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.getArrayOrNull
import com.ibm.health.common.serialization.json.put
import com.ibm.health.common.utils.quoted
import com.ibm.health.ehealthid.core.auth.CommonErrorDescription
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Name of the auth method that gets replaced by [testName] in the auth methods of a response. */
val fakeAuthName = "fake-auth"

/** Name of the test auth method that replaces [fakeAuthName]. */
val testName = "test"

/**
 * Extension function to deserialize a response to a specific [EhidActionWrapper] instance.
 * This function checks above all whether the [HttpResponse] contains an error object with error details
 * and deserializes it to the object specified by the generic type [E].
 * You must also specify a Type [T] that contains the deserialized response
 *  with additional attributes specific to the response.
 *
 * @param replaceRegistrationSelectionAction this is used to replace the action login with select-ident in
 * the deserialized response.
 */
suspend inline fun <reified T, reified E> HttpResponse.mapToAction(replaceRegistrationSelectionAction: Boolean): EhidActionWrapper<T, E> =
    bodyAsText().mapToAction(replaceRegistrationSelectionAction)

/**
 * Extension function to deserialize a response to a specific [EhidActionWrapper] instance.
 * This function checks above all whether the response contains an error object with error details
 * and deserializes it to the object specified by the generic type [E].
 * You must also specify a Type [T] that contains the deserialized response
 *  with additional attributes specific to the response.
 */
inline fun <reified T, reified E> String.mapToAction(replaceRegistrationSelectionAction: Boolean): EhidActionWrapper<T, E> =
    defaultJson.parseToJsonElement(this).mapToAction(replaceRegistrationSelectionAction)

/**
 * Extension function to deserialize a response to a specific [EhidActionWrapper] instance.
 * This function checks above all whether the response contains an error object with error details
 * and deserializes it to the object specified by the generic type [E].
 * You must also specify a Type [T] that contains the deserialized response
 *  with additional attributes specific to the response.
 */
inline fun <reified T, reified E> JsonElement.mapToAction(replaceRegistrationSelectionAction: Boolean): EhidActionWrapper<T, E> {
    // The action attribute is needed to deserialize the response, so a missing one is set to an empty string.
    var jsonObject = jsonObject
    val action = jsonObject["action"]

    if (action == null || action is JsonNull) {
        jsonObject = jsonObject.put("action", JsonPrimitive(""))
    }

    // This checks the action as it was read before the empty default was applied, so only an
    // action that was sent as the string "login" becomes "select-ident". A missing or null action
    // stays empty.
    if (replaceRegistrationSelectionAction && action is JsonPrimitive && action.contentOrNull == "login") {
        jsonObject = jsonObject.put("action", JsonPrimitive("select-ident"))
    }

    // The replacement matches whole quoted JSON strings, so ["fake-auth","sms"] becomes
    // ["test","sms"]. A value like "fake-auth-2" is left alone. Each key is rewritten only when it
    // holds an array.
    val jsonElement = jsonObject.replaceFakeAuthWithTest("method-details").replaceFakeAuthWithTest("methods")

    val errorToDecode = jsonElement["error_description"]

    // Exceptions caught during decode of the error description are swallowed.
    val error = errorToDecode?.jsonPrimitive?.getErrorDescription<E>()
    // Decoding happens only after the error description has been checked, so a common error throws
    // before the body is ever decoded as T.
    val result = defaultJson.decodeFromJsonElement<T>(jsonElement)
    return EhidActionWrapper(error, result)
}

/**
 * Extension function to deserialize an error description to a specific object of type [E].
 * This function shall help to get the correct error object from an error description for further handling of the
 * error. Exceptions caught during decode are swallowed.
 */
inline fun <reified E> JsonPrimitive.getErrorDescription(): E? {
    // This runs outside the try so that the common-error exceptions reach the caller. Every
    // description that decodes as a CommonErrorDescription throws here and is never decoded as E.
    this.handleCommonErrors()
    return try {
        defaultJson.decodeFromJsonElement<E?>(this)
    } catch (e: Throwable) {
        // Fatal throwables are rethrown. Any other decode failure, such as a description that E
        // does not know, yields null.
        if (e.isFatal()) {
            throw e
        } else null
    }
}

/**
 * Extension function to deserialize an error description to a specific object of type [E].
 * This function shall help to get the correct error object from an error description for further handling of the
 * error. Exceptions caught during decode are swallowed.
 */
inline fun <reified E> JsonObject.getErrorDescription(): E? {
    // A missing error_description yields null without a common-error check.
    this["error_description"]?.let { error ->
        val errorPrimitive = error.jsonPrimitive
        // This has to run before the API-specific decode, so common errors win over any matching
        // value of E.
        errorPrimitive.handleCommonErrors()
        try {
            return defaultJson.decodeFromJsonElement<E?>(errorPrimitive)
        } catch (e: Throwable) {
            if (e.isFatal()) {
                throw e
            } else return null
        }
    }
    return null
}

/**
 * Extension function to deserialize an error description to a specific object of type [E].
 * This function shall help to get the correct error object from an error description for further handling of the
 * error. Exceptions caught during decode are swallowed.
 */
inline fun <reified E> OidcAuthException.getErrorDescription(): E? {

    // A null errorDescription yields null and skips the common-error check.
    errorDescription?.let { error ->
        val errorPrimitive = JsonPrimitive(error)
        // The raw description string is wrapped as a JSON string so it decodes the same way as the
        // error_description attribute of a response.
        errorPrimitive.handleCommonErrors()
        try {
            return defaultJson.decodeFromJsonElement<E?>(errorPrimitive)
        } catch (e: Throwable) {
            if (e.isFatal()) {
                throw e
            } else return null
        }
    }
    return null
}

/** Encodes the parameters as a JSON object, using the first value of every parameter that has a value. */
fun Parameters.encodeJsonElement(): JsonElement =
    defaultJson.encodeToJsonElement(mapOf(*entries().filter { it.value.isNotEmpty() }.map { it.key to it.value[0] }.toTypedArray()))

/**
 * Extension function to deserialize an error description to a specific object of type [E].
 * This function shall help to get the correct error object from an error description for further handling of the
 * error. Exceptions caught during decode are swallowed.
 */
inline fun <reified E> Parameters.getErrorDescription(): E? =
    encodeJsonElement().jsonObject.getErrorDescription<E>()

/**
 * Extension to handle common errors. This method must be called before an attempt is made to map the error code
 * specific to the API.
 */
fun JsonElement.handleCommonErrors() {
    // A SerializationException only means the code is not a common error, and this returns
    // normally. Any other exception propagates.
    val description = try {
        defaultJson.decodeFromJsonElement(CommonErrorDescription.serializer(), this)
    } catch (e: SerializationException) {
        return
    }
    // The when covers every CommonErrorDescription value, so any code that decodes here always
    // ends in a thrown exception.
    throw when (description) {
        CommonErrorDescription.EmailExists -> EHealthIdEmailAlreadyExistsException()
        CommonErrorDescription.EmailInvalid -> EHealthIdInvalidEmailException()
        CommonErrorDescription.KvnrInvalid -> EHealthIdKvnrInvalidException()
        CommonErrorDescription.VsnrInvalid -> EHealthIdVsnrInvalidException()
        CommonErrorDescription.IdentDenied -> IdentDeniedException()
        CommonErrorDescription.IdentTechnicalError -> EHealthIdIdentTechnicalException()
        CommonErrorDescription.InvalidOtp -> EHealthIdInvalidOtpException()
    }
}

/**
 * This is the extension function to deserialize a response to a specific data object.
 * It is similar to [mapToAction] but does not map an optional error object.
 */
suspend inline fun <reified T> HttpResponse.mapToActionOnly(replaceRegistrationSelectionAction: Boolean): T =
    bodyAsText().mapToActionOnly(replaceRegistrationSelectionAction)

/**
 * This is the extension function to deserialize a response to a specific data object.
 * It is similar to [mapToAction] but does not map an optional error object.
 */
inline fun <reified T> String.mapToActionOnly(replaceRegistrationSelectionAction: Boolean): T {
    return defaultJson.parseToJsonElement(this).mapToActionOnly(replaceRegistrationSelectionAction)
}

/**
 * Returns the response as [JsonObject] with a guaranteed action attribute, the action login replaced by
 * select-ident if [replaceRegistrationSelectionAction] is set and [fakeAuthName] replaced by [testName]
 * in the auth methods.
 */
fun JsonElement.getRawAction(replaceRegistrationSelectionAction: Boolean): JsonObject {
    var jsonObject = jsonObject
    val action = jsonObject["action"]
    // A missing or null action is stored as an empty string, because deserialization needs the
    // attribute.
    if (action == null || action is JsonNull) {
        jsonObject = jsonObject.put("action", JsonPrimitive(""))
    }
    // The original value is checked here, so an action that was just defaulted to empty is never
    // replaced.
    if (replaceRegistrationSelectionAction && action is JsonPrimitive && action.contentOrNull == "login") {
        jsonObject = jsonObject.put("action", JsonPrimitive("select-ident"))
    }
    return jsonObject.replaceFakeAuthWithTest("method-details").replaceFakeAuthWithTest("methods")
}

/**
 * If the target object contains a json array in the attribute [key]
 * this array gets subjected to the replace of [fakeAuthName] with [testName].
 * Returns the same target object if either the key cannot be found or if it cannot be
 * deserialized. Returns a copied object with the modified key otherwise
 */
fun JsonObject.replaceFakeAuthWithTest(key: String): JsonObject {
    // The array is rewritten as text with case-sensitive matching. The result is written back into
    // a copy by put. If the key is absent or does not hold an array, the receiver is returned
    // unchanged.
    return getArrayOrNull(key)?.toString()?.replace(fakeAuthName.quoted, testName.quoted, false)?.decodeJsonArray()?.let {
        this.put(key, it)
    } ?: this
}

/**
 * This is the extension function to deserialize a response to a specific data object.
 * It is similar to [mapToAction] but does not map an optional error object.
 */
inline fun <reified T> JsonElement.mapToActionOnly(replaceRegistrationSelectionAction: Boolean): T {
    // The action attribute is needed to deserialize the response, so a missing one is set to an empty string.
    var jsonObject = jsonObject
    val action = jsonObject["action"]
    // A missing or null action becomes an empty string, so decoding into T does not fail for a
    // missing action.
    if (action == null || action is JsonNull) {
        jsonObject = jsonObject.put("action", JsonPrimitive(""))
    }
    // The original action is used for this check, as in mapToAction, so only a "login" that was
    // sent as a string is turned into "select-ident".
    if (replaceRegistrationSelectionAction && action is JsonPrimitive && action.contentOrNull == "login") {
        jsonObject = jsonObject.put("action", JsonPrimitive("select-ident"))
    }
    return defaultJson.decodeFromJsonElement<T>(
        jsonObject.replaceFakeAuthWithTest("method-details").replaceFakeAuthWithTest("methods"),
    )
}

/**
 * Extension function to deserialize a response to a specific [EhidActionWrapper] instance
 * with [CommonErrorDescription] as error type.
 */
suspend inline fun <reified T> HttpResponse.mapAction(replaceRegistrationSelectionAction: Boolean): EhidActionWrapper<T, CommonErrorDescription> =
    mapToAction<T, CommonErrorDescription>(replaceRegistrationSelectionAction)
