/*
 * Fetches and posts the signed-in person's authentication history events over HTTP. The events
 * endpoint is not configured directly: it is looked up from the environment's provider URL,
 * extended with the path for the current person's events, and cached in a field that both
 * operations share. Reads build a paginated query on that URL and decode the body with the list
 * serializer. On a client error, a read clears the cache at most once per call, so a retry looks
 * the endpoint up again.
 */
package com.ibm.health.ehealthid.core.authhistory

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.MaxRetries
import com.ibm.health.common.utils.retry
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Url
import io.ktor.http.URLBuilder

/**
 * Ktor client for querying and posting authentication history events.
 */
internal class HttpAuthHistoryRepository constructor(
    client: HttpClient,
    private val environment: EHealthIdEnvironment,
    cookiesStorage: CookiesStorage,
) : AuthHistoryRepository {

    /**
     * The injected client is extended rather than used as is, so JSON handling and OAuth with the
     * given cookie storage apply to these requests.
     */
    private val client = client.config {
        installJson()
        configOAuthClient(cookiesStorage = cookiesStorage)
    }

    /**
     * Null means not yet resolved; once set, it holds the full events URL rather than the bare
     * service URL.
     */
    private var historyServiceUrl: String? = null

    private suspend fun getHistoryServiceUrl(): String {
        historyServiceUrl?.let {
            return it
        }

        val response: LoginResponse = client.get(environment.authHistoryUrlProviderUrl).body()
        // For a returned base ending in /api, the cached value ends in /api/persons/me/events.
        historyServiceUrl = "${response.historyServiceUrl}/persons/me/events"
        return historyServiceUrl!!
    }

    override suspend fun getAuthHistory(
        includeEventTypes: List<AuthHistoryEventType>?,
        excludeEventTypes: List<AuthHistoryEventType>?,
        paginationOffset: Int,
        paginationLimit: Int,
    ): List<AuthHistoryEvent> {
        // This flag is local to one call, so each call may reset the cache once, and later
        // failures in the same call keep the refetched URL.
        var alreadyTriedResetUrl = false

        return retry(MaxRetries(1)) {
            try {
                val url = URLBuilder(Url(getHistoryServiceUrl())).apply {
                    parameters.apply {
                        append("offset", paginationOffset.toString())
                        append("limit", paginationLimit.toString())

                        // A null list adds no parameter, while an empty list adds the name with an
                        // empty value.
                        includeEventTypes?.let {
                            append(
                                name = "including",
                                value = it.joinToString(",")
                            )
                        }

                        excludeEventTypes?.let {
                            append(
                                name = "excluding",
                                value = it.joinToString(",")
                            )
                        }
                    }
                }.build()

                val responseString = client.get(url).bodyAsText()
                defaultJson.decodeFromString(AutHistoryListSerializer, responseString)
            } catch (e: ClientRequestException) {
                // Drop the cached URL once so the next attempt fetches it again.
                if (!alreadyTriedResetUrl) {
                    historyServiceUrl = null
                    alreadyTriedResetUrl = true
                }
                throw e
            }
        }
    }

    /**
     * Posting neither retries nor resets the cached URL on failure.
     */
    override suspend fun postAuthEvent(event: AuthHistoryPostEvent) {
        client.post(getHistoryServiceUrl()) {
            setBody(event)
        }
    }
}
