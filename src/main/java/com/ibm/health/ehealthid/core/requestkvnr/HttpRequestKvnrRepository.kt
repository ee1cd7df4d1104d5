/*
 * Wraps three KVNR request calls on the injected session client. The two GETs decode the response
 * body into reference data and prefill data, and the POST sends the order data. The paths are
 * relative, so the host and the body serialization come from how sessionClient is configured.
 */
package com.ibm.health.ehealthid.core.requestkvnr

import com.ibm.health.ehealthid.ui.requestkvnr.PrefillKvnrData
import com.ibm.health.ehealthid.ui.requestkvnr.ReferenceData
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrPostData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class HttpRequestKvnrRepository(
    private val sessionClient: HttpClient
) : RequestKvnrRepository {

    override suspend fun getRefData(): ReferenceData =
        sessionClient.get("/refData").body()

    override suspend fun postRequestKvnr(data: RequestKvnrPostData) {
        // Nothing is read from the response, so the caller gets Unit once the request completes.
        sessionClient.post("/kvnrOrder") {
            setBody(data)
        }
    }

    override suspend fun getKvnrData(): PrefillKvnrData =
        sessionClient.get("/kvnrData").body()

}
