package com.ibm.health.common.consent.repository

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentTextDTO
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.datetime.zonedNow
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.http.util.addErrorValidation
import com.ibm.health.common.utils.takeIfNotBlank
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Clock

/**
 * The default implementation for [ConsentTextRepository].
 *
 * @param baseClient A base http client without configuration.
 * @param baseUrl The consent content api base url.
 * @param insuranceProvider The id of the insurance provider as used in the api content endpoint.
 */
public class DefaultConsentTextRepository(
    private val baseClient: HttpClient,
    private val clock: Clock,
    baseUrl: String,
    insuranceProvider: String
) : ConsentTextRepository {

    /**
     * The trailing slash matters: relative paths like "<type>/<version>" resolve under this base
     * instead of replacing its last segment. For example, type value "x" and version "2" become
     * "<base>/api/consent/content/<insuranceProvider>/x/2".
     */
    private val baseUrl = "${baseUrl}/api/consent/content/$insuranceProvider/"

    /** A base json client for all requests pointing to the [baseUrl] endpoint with json configuration. */
    private val jsonClient = baseClient.config {
        defaultRequest {
            url(this@DefaultConsentTextRepository.baseUrl)
        }
        // The JSON plugin is registered for the vendor JSON type so that body<ConsentTextDTO>()
        // can decode it.
        installJson(ContentType.parse(JSON_TYPE))
        addErrorValidation()
    }

    /** A base html client for all requests pointing to the [baseUrl] endpoint without content configuration. */
    private val htmlClient = baseClient.config {
        // No JSON plugin is installed here, so html bodies are read as raw text.
        defaultRequest {
            url(this@DefaultConsentTextRepository.baseUrl)
        }
        addErrorValidation()
    }

    /** A client for head requests with error validation and no default base URL. */
    private val headClient = baseClient.config {
        addErrorValidation()
    }

    override suspend fun getConsentText(type: ConsentType): ConsentText =
        getConsentText(type, null)

    override suspend fun getConsentText(
        type: ConsentType,
        version: String?
    ) = consentText(
        type = type,
        version = version,
        acceptContentType = OFFLINE_TYPE
    )

    override suspend fun getConsentSummary(type: ConsentType): ConsentText.Html? =
        getConsentSummary(type, null)

    override suspend fun getConsentSummary(type: ConsentType, version: String?): ConsentText.Html? {
        val consentText = consentText(
            type = type,
            version = version,
            acceptContentType = SUMMARY_TYPE
        )
        // External content has no html summary, so it maps to null.
        return when (consentText) {
            is ConsentText.ExternalContent -> null
            is ConsentText.Html -> consentText
        }
    }

    override suspend fun getFutureConsentSummary(type: ConsentType): ConsentText.Html? {
        // The summary is fetched for the future version's number.
        val futureContent = futureConsentText(type) ?: return null // no update available
        return getConsentSummary(type, futureContent.version)
    }

    override suspend fun isNewContentAvailable(
        type: ConsentType,
        version: String,
        revision: String?
    ): Boolean {
        // This client has no default base URL, so the full URL is built explicitly below.
        val client = headClient
        val response = client.head(baseUrl + type.value) {
            accept(ContentType.Application.Json)
            headers {
                // The accepted version is sent as the entity tag. The server answers 304 when it
                // still matches.
                append(HttpHeaders.IfNoneMatch, version)
                revision?.let { append(REVISION, value = it) }
            }
        }
        return when (response.status) {
            HttpStatusCode.OK -> true // Changed
            HttpStatusCode.NotModified -> false // Unchanged
            else -> error("undefined response code ${response.status.value} for request of ${response.request.url}")
        }
    }

    override suspend fun getConsentUpdateState(
        type: ConsentType,
        version: String?
    ): ConsentUpdateState {
        val futureContent = futureConsentText(type)
        val futureVersion = futureContent?.version?.takeIfNotBlank()
        // The future version is used only when nothing was accepted yet or exactly that future
        // version was accepted. Any other accepted version is compared against the current one
        // below.
        if (futureVersion != null && (version.isNullOrBlank() || futureVersion == version)) {
            // A future version exists and either nothing or exactly this version was accepted
            return ConsentTextRepository.validateConsentState(
                userGrantedVersion = version,
                activeVersion = futureVersion,
                desiredVersion = futureVersion,
                futureValidFrom = futureContent?.validFrom,
                now = zonedNow(clock)
            )
        }

        // Compare against the current version
        val content = getContent(client = jsonClient, type = type).body<ConsentTextDTO>()
        // A missing current version is compared as an empty string.
        val currentVersion = content.version.orEmpty()
        // If there is no future version, newVersion equals the current version.
        val newVersion = futureVersion ?: currentVersion

        return ConsentTextRepository.validateConsentState(
            userGrantedVersion = version,
            activeVersion = currentVersion,
            desiredVersion = newVersion,
            futureValidFrom = futureContent?.validFrom,
            now = zonedNow(clock)
        )
    }

    private suspend fun consentText(
        type: ConsentType,
        version: String? = null, // if null -> current
        acceptContentType: String
    ) = coroutineScope {
        // Both requests run concurrently. If the JSON request fails, the scope cancels the html
        // request and the failure propagates.
        val contentDeferred = async {
            getContent(client = jsonClient, type = type, version = version).body<ConsentTextDTO>()
        }

        // `online` html request can fail when the content does not exist.
        // In that case NULL is returned
        val htmlDeferred = async {
            runCatching {
                getContent(
                    client = htmlClient,
                    type = type,
                    version = version
                ) { accept(ContentType.parse(acceptContentType)) }
            }.onFailure {
                // Fatal errors are rethrown here so that getOrElse below never turns them into a
                // null body.
                if (it.isFatal()) throw it
            }.map {
                // A blank html body is treated the same as no html content.
                it.bodyAsText().takeIf { text -> text.isNotBlank() }
            }.getOrElse {
                when {
                    // A 5xx error is swallowed only when the repository-wide flag allows it.
                    // Otherwise it reaches the caller.
                    it is ServerResponseException && ConsentTextRepository.ignoreHtmlContentServerError -> {
                        // html request failed with 5xx error -> ignore
                        null
                    }

                    // A 404 or 406 means this content type has no html variant. That case yields
                    // null and is not an error.
                    it is ClientRequestException &&
                        (it.response.status == HttpStatusCode.NotFound ||
                            it.response.status == HttpStatusCode.NotAcceptable) -> {
                        // html request failed with 404 or 406 -> ignore
                        null
                    }

                    else -> {
                        // propagate other errors
                        throw it
                    }
                }
            }
        }

        ConsentText(contentDeferred.await(), htmlDeferred.await())
    }

    /**
     * This will return the content meta data for the future version or null if there is no future version available.
     */
    private suspend fun futureConsentText(type: ConsentType): ConsentTextDTO? =
        runCatching {
            getContent(
                client = jsonClient,
                type = type
            ) { parameter("futureVersion", true) }.body<ConsentTextDTO>()
        }.recover {
            // Only a 404 means there is no future version. Every other failure, fatal or not, is
            // rethrown.
            if (it.isFatal()) throw it

            // future version not found
            when {
                it is ClientRequestException && it.response.status == HttpStatusCode.NotFound -> null
                else -> throw it
            }
        }.getOrThrow()

    /** Get the response for the request in the format: api/consent/content/<insuranceProvider>/<type>(/<version>) */
    private suspend fun getContent(
        client: HttpClient,
        type: ConsentType,
        version: String? = null,
        block: HttpRequestBuilder.() -> Unit = { }
    ): HttpResponse =
        client.get(
            listOfNotNull(
                type.value,
                version
            ).joinToString("/")
        ) {
            // This runs after the defaults, so callers can add an Accept header or query
            // parameters.
            block()
        }

    public companion object {
        public const val JSON_TYPE: String = "application/vnd.healthplatform.consent.content.v1+json"
        public const val OFFLINE_TYPE: String = "application/vnd.healthplatform.consent.content.offline.v1+html"
        public const val REVISION: String = "Revision"
        public const val SUMMARY_TYPE: String = "application/vnd.healthplatform.consent.content.v1+html"
    }
}
