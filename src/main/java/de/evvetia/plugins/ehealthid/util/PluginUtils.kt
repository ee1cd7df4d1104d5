/*
 * Builds the JSObject replies sent back to the JavaScript side. Every reply carries a "result"
 * flag and a "resultMessage" string, and a successful login reply also nests its tokens under
 * "token". Two helpers convert inputs into byte and map form.
 */
package de.evvetia.plugins.ehealthid.util

import com.getcapacitor.JSObject
import com.ibm.health.common.oidc.SessionToken

class PluginUtils {

    companion object {
        /**
         * Marks the result with the given flag and an empty message.
         */
        fun getDefaultResultObject(result:Boolean): JSObject {
            val resultObject = JSObject()
            resultObject.put("result", result)
            resultObject.put("resultMessage", "")

            return resultObject
        }

        /**
         * Always sets the result to false and carries the caller's message.
         */
        fun getDefaultFailedResultObject(resultMessage: String): JSObject {
            val resultObject = JSObject()
            resultObject.put("result", false)
            resultObject.put("resultMessage", resultMessage)

            return resultObject
        }

        fun convertStringToByteArray(str: String): ByteArray {
            // Without a charset argument, Kotlin encodes the string as UTF-8.
            return str.toByteArray()
        }

        fun convertJSObjectToMapStringString(obj: JSObject): Map<String, String> {
            val result = mutableMapOf<String, String>()
            obj.keys().forEach {
                // If getString yields null for any key, the !! throws and the whole conversion
                // fails.
                result.put(it, obj.getString(it)!!)
            }

            return result
        }

        fun convertSessionTokenToResultObject(sessionToken: SessionToken): JSObject {
            val accessTokenJSObject = JSObject()
            accessTokenJSObject.put("value", sessionToken.accessToken)
            accessTokenJSObject.put("expiresAt", sessionToken.expiresAt)

            val refreshTokenJSObject = JSObject()
            refreshTokenJSObject.put("value", sessionToken.refreshToken)
            refreshTokenJSObject.put("expiresAt", sessionToken.refreshExpiresAt)

            // Id token value comes from the access token response
            val idTokenJSObject = JSObject()
            idTokenJSObject.put("value", sessionToken.accessTokenResponse?.idToken)
            // This is the literal text "null", not a JSON null. The other two tokens carry their
            // own expiry instead.
            idTokenJSObject.put("expiresAt", "null")

            val tokenJsObject = JSObject()
            tokenJsObject.put("idToken", idTokenJSObject)
            tokenJsObject.put("accessToken", accessTokenJSObject)
            tokenJsObject.put("refreshToken", refreshTokenJSObject)

            // Starting from the success envelope gives token replies the same "result" and
            // "resultMessage" keys as every other reply.
            val resultObject = getDefaultResultObject(true)
            resultObject.put("token", tokenJsObject)

            return resultObject
        }
    }
}
