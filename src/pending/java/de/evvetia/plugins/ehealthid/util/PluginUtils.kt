package de.evvetia.plugins.ehealthid.util

import com.getcapacitor.JSObject
import com.ibm.health.common.oidc.SessionToken

/**
 * The result objects that EHealthIDPlugin sends with its events: `success`, and on failure the
 * `resultMessage` that says why; a session token adds its tokens.
 */
object PluginUtils {
    fun getDefaultResultObject(success: Boolean): JSObject = JSObject().put("success", success)

    fun getDefaultFailedResultObject(resultMessage: String): JSObject =
        getDefaultResultObject(false).put("resultMessage", resultMessage)

    fun convertSessionTokenToResultObject(sessionToken: SessionToken): JSObject =
        getDefaultResultObject(true)
            .put("accessToken", sessionToken.accessToken)
            .put("refreshToken", sessionToken.refreshToken)
}
