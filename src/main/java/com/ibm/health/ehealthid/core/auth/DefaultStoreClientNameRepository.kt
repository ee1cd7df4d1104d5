/*
 * Posts a SendClientNameDTO to a caller-supplied URL through a copy of the client configured for
 * JSON and cookies, and turns the response into a PreparationAction via mapToPreparationAction.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.ehealthid.core.PreparationAction
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.takeFrom

internal class DefaultStoreClientNameRepository(
    client: HttpClient,
    cookiesStorage: CookiesStorage,
) : StoreClientNameRepository {

    private val client = client.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    override suspend fun sendStoreClientName(url: Url): PreparationAction {
        val response = client.request {
            method = HttpMethod.Post
            // takeFrom copies every URL part into the builder, overriding any default URL set on
            // the client.
            this.url.takeFrom(url)
            setBody(SendClientNameDTO())
        }
        return response.mapToPreparationAction()
    }
}
