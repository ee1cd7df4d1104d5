/*
 * Keeps two in-memory lists in state flows: scope consents that clients hold, and general
 * consents. The refresh method fills both lists by calling two endpoints at the same time over a
 * client that carries cookies and speaks JSON. Each general consent is then enriched with its HTML
 * content and a summary resource taken from the consent repository. Revoking a scope consent also
 * removes it from the local list, while revoking a general consent leaves the consents list as it
 * is until the next refresh. Unexpected statuses surface as IllegalStateException.
 */
package com.ibm.health.ehealthid.core.consentmanagement

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.utils.getHtmlContentFromBody
import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.ui.consents.isConsentRequired
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class HttpEHealthIdConsentManagementRepository(
    sessionClient: HttpClient,
    private val environment: EHealthIdEnvironment,
    cookiesStorage: CookiesStorage,
    private val consentRepository: ConsentRepository
) : EHealthIdConsentManagementRepository() {
    /**
     * Starts empty, so collectors see an empty list until the first refresh succeeds.
     */
    private val _scopeConsents = MutableStateFlow<List<EHealthIdScopeConsentItem>>(emptyList())
    override val scopeConsents: StateFlow<List<EHealthIdScopeConsentItem>> = _scopeConsents

    private val _consents = MutableStateFlow<List<EHealthIdConsentItem>>(emptyList())
    override val consents: StateFlow<List<EHealthIdConsentItem>> = _consents

    override val scopeConsentManagementUrl
        get() = environment.scopeConsentManagementUrl

    override val consentManagementUrl
        get() = environment.consentManagementUrl

    /**
     * config builds a new client from the session client's settings and adds JSON handling and the
     * OAuth setup that uses the shared cookie storage; sessionClient itself is not changed.
     */
    private val cookieSessionClient = sessionClient.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    override suspend fun revokeScopeConsent(consentId: String) {
        val response = cookieSessionClient.delete {
            // The consent id goes in as a query parameter, for example the base URL followed by
            // ?entity_id=abc.
            url.takeFrom(URLBuilder(scopeConsentManagementUrl).apply {
                parameters.append("entity_id", consentId)
            }.build())
        }
        // Only 204 counts as success; any other status throws before the local list is touched.
        check(response.status == HttpStatusCode.NoContent) {
            "Unexpected status code ${response.status} while getting revoking scope consent."
        }
        // Updates the list locally without refetching, dropping every item whose id matches.
        _scopeConsents.value = scopeConsents.value.filterNot { it.id == consentId }
    }

    override suspend fun revokeConsent(consent: EHealthIdConsentItem) {
        // The target is the consent management URL with "/revoke" appended, and the body carries
        // the consent's type and version.
        val response = cookieSessionClient.post(
            "${consentManagementUrl}" + "/revoke"
        ) {
            setBody(
                EHealthIdConsentRevokeItem(
                    consent.consentType, consent.version
                )
            )
        }
        check(response.status == HttpStatusCode.OK) {
            "Unexpected status code ${response.status} while revoking consent."
        }

        // A 200 status alone is not enough; the body's revokedSuccessfully flag must also be true,
        // or the call throws.
        val responseItem = response.call.body<EHealthIdConsentRevokeResponseItem>()
        check(responseItem.revokedSuccessfully) { "Revoke of consent was not successful" }
    }

    override suspend fun refresh() {
        // Both requests run at the same time. If one fails, coroutineScope cancels the other and
        // rethrows, so one list may already be updated while the other is not.
        coroutineScope {
            listOf(
                async {
                    // get the consents that you have granted given to a requesting service
                    // The 204 happens if they have no consents to list
                    val response = cookieSessionClient.get(scopeConsentManagementUrl)
                    // A 204 response and a 200 response with a null consents field both give an
                    // empty list.
                    _scopeConsents.value = when (response.status) {
                        HttpStatusCode.NoContent -> listOf()
                        HttpStatusCode.OK -> response.call
                            .body<EHealthIdListScopeConsentsResponse>().consents
                            ?: listOf()
                        else -> throw IllegalStateException(
                            "Unexpected status code ${response.status} " +
                                    "while getting scoped consents."
                        )
                    }
                }, async {
                    val response = cookieSessionClient.get(consentManagementUrl)
                    when (response.status) {
                        HttpStatusCode.OK -> {
                            val responseBody =
                                response.call.body<EHealthIdConsentsResponse>()
                            // map calls the suspending loader for one consent after another, so
                            // the details requests are not run in parallel across consents.
                            _consents.value = responseBody.consents.map {
                                it.loadConsentDetails(responseBody.consentHost)
                            }
                        }
                        else -> {
                            throw IllegalStateException(
                                "Unexpected status code ${response.status} " +
                                        "while getting scoped consents."
                            )
                        }
                    }
                }
            ).awaitAll()
        }
    }

    /**
     * Loads the HTML content and the content resource of the consent and builds an [EHealthIdConsentItem]
     */
    private suspend fun EHealthIdConsentItemDTO.loadConsentDetails(
        consentHost: String
    ): EHealthIdConsentItem = coroutineScope {
        // The HTML request runs in a child coroutine while the summary resource is fetched here,
        // so the two overlap; if either fails, the other is cancelled.
        val htmlContentAsync = async { consentRepository.getConsentHtmlContent(consentHost, this@loadConsentDetails.consentType) }
        val consentSummary = consentRepository.getConsentContentResource(consentHost, this@loadConsentDetails.consentType)
        EHealthIdConsentItem(
            consentType = this@loadConsentDetails.consentType,
            grantedOn = this@loadConsentDetails.grantedOn,
            version = this@loadConsentDetails.version,
            title = consentSummary.title,
            content = htmlContentAsync.await().getHtmlContentFromBody(),
            externalLink = consentSummary.externalContent
        )
    }
}

/**
 * Tells whether the consent type of this item is required.
 */
fun EHealthIdConsentItem.isRequired() = isConsentRequired(consentType)
