/*
 * Implements the repository over Ktor: both calls POST a serialized body to the given Url with the
 * configured client, then let the NextActionMapper turn the HTTP response into the next Action.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Url
import io.ktor.http.takeFrom

internal class HttpAsyncIdentificationRepository(
    client: HttpClient,
    cookiesStorage: CookiesStorage
): AsyncIdentificationRepository {

    /**
     * A derived client is set up with JSON serialization, which setBody needs to encode the
     * request objects, and with the OAuth client setup backed by the given cookie storage.
     */
    private val client = client.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    override suspend fun <T: Action> cancelAsyncIdent(
        url: Url,
        nextActionMapper: NextActionMapper<T>
    ): T {
        val response = client.post {
            // takeFrom copies the scheme, host, path and query of the given Url into the request.
            this.url.takeFrom(url)
            setBody(CancelIdentificationRequestBody())
        }

        return nextActionMapper.mapAction(response)
    }

    override suspend fun <T: Action> reloadIdentificationState(
        url: Url,
        identificationMethod: EHealthIdIdentificationMethod.AsyncIdentificationMethod,
        nextActionMapper: NextActionMapper<T>
    ): T {
        val response = client.post {
            this.url.takeFrom(url)
            setBody(RefreshIdentificationRequestBody())
        }

        return nextActionMapper.mapAction(response)
    }
}
