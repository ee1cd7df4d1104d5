package com.ibm.health.ehealthid.core.consents

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.ehealthid.core.ConsentRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

class HttpConsentRepository(
    private val httpClient: HttpClient
) : ConsentRepository {

    companion object {
        const val JSON_CONTENT_TYPE = "application/vnd.healthplatform.consent.content.v1+json"
        const val HTML_CONTENT_TYPE = "application/vnd.healthplatform.consent.content.v1+html"
    }

    private val consentContentCache = mutableMapOf<String, EHealthIdConsentContent>()
    private val consentHtmlContentCache = mutableMapOf<String, String>()
    /**
     * A derived client set up through installJson for the vendor JSON type, which lets
     * body<EHealthIdConsentContent>() decode responses of that type.
     */
    private val jsonClient =
        httpClient.config { installJson(ContentType.parse(JSON_CONTENT_TYPE)) }

    override suspend fun getConsentContentResource(host: String, consentType: String): EHealthIdConsentContent {
        // A hit returns the stored value without looking at the host argument.
        consentContentCache[consentType]?.let { return it }

        val content = jsonClient.request("https://$host/consent/$consentType/content") {
            method = HttpMethod.Get
        }.body<EHealthIdConsentContent>()

        // The cache is filled only after a request succeeds, so a throwing request leaves nothing
        // stored and the next call retries.
        consentContentCache[consentType] = content
        return content
    }

    override suspend fun getConsentHtmlContent(host: String, consentType: String): String {
        consentHtmlContentCache[consentType]?.let { return it }

        val content = httpClient.request("https://$host/consent/$consentType/content") {
            // The URL matches the JSON call, so the Accept header is what asks the server for the
            // HTML form.
            headers {
                accept(ContentType.parse(HTML_CONTENT_TYPE))
            }
            method = HttpMethod.Get
        }.bodyAsText()

        consentHtmlContentCache[consentType] = content
        return content
    }

    override fun resetCache() {
        consentContentCache.clear()
        consentHtmlContentCache.clear()
    }
}
