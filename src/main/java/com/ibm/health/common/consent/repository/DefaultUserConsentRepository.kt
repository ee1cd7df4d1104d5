/*
 * Implements consent storage against an HTTP consent service through Ktor. It first loads which
 * consent types are permanent and which are one-time, then uses that validity to pick the endpoint
 * for each grant, revoke or history read. Two copies of the injected client share the base URL but
 * negotiate different JSON media types: one for consent resources and one for history. A grant of
 * a permanent type first reads the stored consent and its ETag, then sends a conditional PUT or a
 * plain POST; revocation needs such an ETag to exist.
 */
package com.ibm.health.common.consent.repository

import com.ibm.health.common.consent.model.ConsentDTO
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentValidity
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.utils.LazySuspend
import com.ibm.health.common.utils.parallelMap
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.etag
import io.ktor.http.path

@Suppress("MaxLineLength")
class DefaultUserConsentRepository(httpClient: HttpClient, baseUrl: String) : UserConsentRepository {

    /**
     * Consent types mapped to their validity, loaded on first access.
     */
    private val validityMap = LazySuspend { loadValidity() }

    /**
     * Every call goes through the lazily loaded map. A type that neither validity query returned
     * has no entry, so error throws IllegalStateException instead of returning null.
     */
    override suspend fun getValidity(type: ConsentType): ConsentValidity = validityMap.get()[type]
        ?: error("Unknown validity for $type")

    /**
     * Used only by getUserConsentHistory, so history responses are decoded with the history media
     * type rather than the consent one.
     */
    private val historyClient = httpClient.config {
        defaultRequest {
            url(baseUrl)
        }
        installJson(ContentType.parse(historyHttpContentType))
    }
    private val consentClient = httpClient.config {
        defaultRequest {
            url(baseUrl)
        }
        installJson(ContentType.parse(consentHttpContentType))
    }

    override suspend fun grantConsent(type: ConsentType, version: String) {
        grantConsent(type, version, null)
    }

    override suspend fun grantConsent(type: ConsentType, version: String, representativeKvnr: String?) {
        val validity = getValidity(type)
        // Null means the service answered 404, meaning no consent is stored yet; other client
        // errors propagate out of grantConsent.
        val oldConsentResponse = getConsentResponse(type, validity)
        // The stored body is parsed only for permanent types, because only those can be updated in
        // place.
        val oldConsent = when {
            validity != ConsentValidity.PERMANENT -> null
            oldConsentResponse != null -> oldConsentResponse.body<ConsentDTO>()
            else -> null
        }

        val consentState = ConsentState(
            status = ConsentState.Status.GRANTED,
            version = version,
        )
        val consent = ConsentDTO(
            consentState = consentState,
            type = type,
            validity = validity,
            representativeKvnr = representativeKvnr,
        )

        // An ETag is taken only from an existing permanent record, so every one-time grant and
        // every first-time permanent grant has no ETag here.
        val etag = if (validity != ConsentValidity.PERMANENT || oldConsentResponse == null) {
            null
        } else {
            oldConsentResponse.etag()
        }

        when {
            // The elvis is evaluated before the equality, so a missing old consent or status
            // counts as UNKNOWN. Example: a permanent type stored as REVOKED with ETag "e1" skips
            // this branch and reaches the PUT with If-Match "e1"; the same type with no record is
            // POSTed.
            etag.isNullOrBlank() || oldConsent?.consentState?.status ?: ConsentState.Status.UNKNOWN == ConsentState.Status.UNKNOWN -> {
                consentClient.post("api/consents") {
                    setBody(consent)
                }
            }
            validity == ConsentValidity.ONE_TIME -> {
                consentClient.post("api/consents") {
                    setBody(consent)
                }
            }
            else -> {
                updatePermanentConsent(consent, etag)
            }
        }
    }

    override suspend fun revokeConsent(type: ConsentType, version: String) {
        val validity = getValidity(type)
        when (validity) {
            ConsentValidity.PERMANENT -> {
                val oldConsentResponse = getConsentResponse(type, validity)
                // A 404 leaves the response null, so revoking a permanent type that was never
                // granted throws here instead of creating a record.
                val etag = oldConsentResponse?.etag()
                    ?: error("no rev for desired consent. May never been granted")
                val consentState = ConsentState(
                    status = ConsentState.Status.REVOKED,
                    version = version,
                )
                // Validity is left out of the revoke body; only status, version and type are sent.
                val consent = ConsentDTO(
                    consentState = consentState,
                    type = type,
                )
                updatePermanentConsent(consent, etag)
            }
            else -> {
                error("revokeConsent is not available for $validity")
            }
        }
    }

    override suspend fun getUserConsentHistory(validityFilter: ConsentValidity?, type: ConsentType?): List<ConsentDTO> {
        val rawResult = if (type != null) {
            val validity = getValidity(type)
            when (validity) {
                ConsentValidity.ONE_TIME ->
                    consentClient.get("api/consents/onetime/${type.value}").body<List<ConsentDTO>>()
                else -> {
                    // The permanent history endpoint returns a single object, which is wrapped
                    // into a one-element list below.
                    val response = try {
                        historyClient.get("api/consents/${type.value}/history")
                    } catch (e: ClientRequestException) {
                        if (e.response.status == HttpStatusCode.NotFound) {
                            // Returning here skips the validity filter, which is harmless because
                            // the result is empty.
                            return emptyList()
                        }
                        throw e
                    }
                    listOf(response.body<ConsentDTO>())
                }
            }
        } else {
            historyClient.get("api/consents/history").body<List<ConsentDTO>>()
        }

        // A null validityFilter keeps every entry. Otherwise only entries whose validity matches
        // exactly are kept.
        return rawResult.filter {
            validityFilter == null || it.validity == validityFilter
        }
    }

    private suspend fun updatePermanentConsent(consent: ConsentDTO, eTag: String) {
        consentClient.put {
            this.url {
                /* append type as last segment */
                path("api/consents/permanent", consent.type.value)
            }
            // If-Match makes the server apply the PUT only while the stored revision still matches
            // the ETag read earlier.
            header(HttpHeaders.IfMatch, eTag)
            setBody(consent)
        }
    }

    /**
     * The endpoint is ONE_TIME to onetime and anything else to permanent, so the path becomes
     * api/consents/<resource>/<type value>.
     */
    private suspend fun getConsentResponse(consentType: ConsentType, validity: ConsentValidity): HttpResponse? {
        return try {
            val resource = when (validity) {
                ConsentValidity.ONE_TIME -> "onetime"
                else -> "permanent"
            }
            consentClient.get {
                url {
                    /* append type as last segment */
                    path("api/consents/$resource", consentType.value)
                }
            }
        } catch (e: ClientRequestException) {
            if (e.response.status == HttpStatusCode.NotFound) null else throw e
        }
    }

    /**
     * Both type lists are requested concurrently, each type is mapped to the validity it was
     * listed under, and fold merges the two maps into one.
     */
    private suspend fun loadValidity(): Map<ConsentType, ConsentValidity> =
        listOf(ConsentValidity.PERMANENT, ConsentValidity.ONE_TIME)
            .parallelMap { validity -> getConsentTypes(validity).associateWith { validity } }
            .fold(mutableMapOf<ConsentType, ConsentValidity>()) { curr, types -> curr.apply { putAll(types) } }

    private suspend fun getConsentTypes(validity: ConsentValidity): List<ConsentType> =
        consentClient.get("api/consents/types") {
            // The server filters the types by the validity value sent as a query parameter.
            parameter("validity", validity.value)
        }.body<List<ConsentType>>()

    /**
     * Vendor JSON media types installed on the two configured clients.
     */
    companion object {
        const val consentHttpContentType = "application/vnd.healthplatform.consent.v1+json"
        const val historyHttpContentType = "application/vnd.healthplatform.consent.history.v1+json"
    }
}
