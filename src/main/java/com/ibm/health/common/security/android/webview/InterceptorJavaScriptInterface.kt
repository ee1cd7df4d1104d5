package com.ibm.health.common.security.android.webview

import android.webkit.JavascriptInterface
import com.ibm.health.common.utils.takeIfNotBlank
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Writes into the caller's map keyed by request id; a later call with the same id overwrites the
 * earlier entry.
 */
internal class InterceptorJavaScriptInterface(
    private val interceptedRequests: MutableMap<String, RequestInformation>,
) {
    /**
     * Intercepts a JavaScript request by adding its body to the interceptedRequests map
     * @param id id of the JavaScript request
     * @param body the body of the JavaScript request
     */
    @JavascriptInterface
    fun intercept(id: String, body: String?) {
        // explicitly made nullable because JavaScript may pass null
        body
            ?.takeIfNotBlank()
            ?.let { content ->
                interceptedRequests[id] = RequestInformation(content)
            }
    }

    /**
     * Stores the request parameters of a request so that binary data is not manipulated by Java/JavaScript
     * interactions.
     * @param id id of the JavaScript request
     * @param body The request parameters converted to a JSON string
     */
    @JavascriptInterface
    fun interceptBodyWithFile(
        id: String,
        body: String?,
    ) {
        // The body is a JSON array of RequestParameter, so the plain body stays empty. A null or
        // blank body leaves the map unchanged; malformed JSON makes decodeFromString throw.
        body
            ?.takeIfNotBlank()
            ?.let { content ->
                interceptedRequests[id] =
                    RequestInformation("", Json.decodeFromString(ListSerializer(RequestParameter.serializer()), content))
            }
    }
}
