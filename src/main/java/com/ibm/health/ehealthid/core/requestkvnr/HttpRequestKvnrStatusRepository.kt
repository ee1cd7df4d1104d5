/*
 * Fetches the current user's KVNR status from the device management service. At construction it
 * derives a separate client from sessionClient, with its own base URL and JSON settings. The
 * single GET uses that client and decodes the body into KvnrStatusResponse.
 */
package com.ibm.health.ehealthid.core.requestkvnr

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get

internal class HttpRequestKvnrStatusRepository(
    sessionClient: HttpClient,
    private val environment: EHealthIdEnvironment
) : RequestKvnrStatusRepository {

    private val client: HttpClient = sessionClient.config {
        defaultRequest {
            // Requests are resolved against the device management URL
            url(environment.deviceManagementUrl.toString())
        }
        installJson {
            // With explicitNulls off, a nullable field that is absent from the JSON decodes as
            // null instead of failing.
            explicitNulls = false
        }
    }

    override suspend fun getKvnrStatusResponse(): KvnrStatusResponse =
        client.get("/persons/me/kvnr-status").body()

    /**
     * This constant repeats the path literal used in getKvnrStatusResponse, so changing one does
     * not change the other.
     */
    companion object {
        const val KVNR_REQUEST_ENDPOINT = "/persons/me/kvnr-status"
    }
}
