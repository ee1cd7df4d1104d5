/*
 * Stands in for the pending-authentications repository with fixed data and no real network. Each
 * call first suspends for one second, so callers still see loading states. Cancel, deny and finish
 * only wait and change nothing. Choosing an authenticator always asks for consent to the same two
 * scopes. Submitting consents and following a redirect both return release code 123456, tied to
 * the first authentication in the fixed list.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import io.ktor.http.Url
import kotlinx.coroutines.delay

class MockPendingAuthenticationsRepository : PendingAuthenticationsRepository {

    override suspend fun getPendingAuthentications(): List<PendingAuthentication> {
        delay(defaultDelay)
        return pendingAuthentications
    }

    override suspend fun cancelAllPendingAuthentications() {
        delay(defaultDelay)
    }

    override suspend fun denySelectedPendingAuthentication(url: Url) {
        delay(defaultDelay)
    }

    override suspend fun selectAuthenticator(authentication: PendingAuthentication): PendingAuthenticationAction {
        delay(defaultDelay)
        // The authentication passed in is ignored, so every input gets this same consent request.
        return AskScopeConsent(
            listOf(
                EHealthIdConsentScope(
                    "urn:telematik:geburtsdatum",
                    "Geburtsdatum",
                    "Birthname",
                    false,
                ),
                EHealthIdConsentScope(
                    "urn:telematik:claims:alter",
                    "Alter",
                    "Age",
                    false,
                ),
            ),
            "",
            "",
        )
    }

    override suspend fun submitAcceptedConsents(
        url: Url,
        acceptedScopeConsents: List<EHealthIdConsentScope>
    ): ReleaseCode {
        delay(defaultDelay)
        // The URL and accepted scopes are ignored, and first() finds an entry because the fixed
        // list below holds two.
        return ReleaseCode("123456", pendingAuthentications.first())
    }

    override suspend fun finish(url: Url) {
        delay(defaultDelay)
    }

    override suspend fun followRedirect(url: Url): PendingAuthenticationAction {
        delay(defaultDelay)
        return ReleaseCode("123456", pendingAuthentications.first())
    }

    private companion object {
        /**
         * Wait in milliseconds applied before every mocked response.
         */
        const val defaultDelay = 1000L
    }

    private val pendingAuthentications = listOf(
        PendingAuthentication(
            "XGJWDK",
            "Organspendeausweis",
            FlexibleDateTime.parse("2023-08-01T12:23:51Z"),
            "Chrome"
        ),
        PendingAuthentication(
            "ABCDEF",
            "DiGA",
            FlexibleDateTime.parse("2023-08-01T12:20:00Z"),
            "Safari"
        ),
    )
}
