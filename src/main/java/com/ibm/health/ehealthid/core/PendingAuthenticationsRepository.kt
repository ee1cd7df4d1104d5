package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import io.ktor.http.Url

/**
 * Accesses the data for pending authentications.
 */
interface PendingAuthenticationsRepository {
    /**
     * Gets information about the current [PendingAuthentication]s
     *
     * @return The current info for [PendingAuthentication]s.
     * @throws EHealthIdException For any error from the health console.
     */
    suspend fun getPendingAuthentications(): List<PendingAuthentication>

    /**
     * Completes the last step (of 3) to confirm a [PendingAuthentication].
     *
     * The full sequence is:
     * 1. Perform [getPendingAuthentications] to find a [PendingAuthentication].
     * 2. Perform [selectAuthenticator] to follow the action link to the consent URL.
     * 3. Perform [finish] to confirm the server authentication request with the health console.
     *
     * @param url The URL to use (given by the [RedirectAction]).
     * @throws EHealthIdException
     *   * [PendingAuthTimeoutException] if the sequence takes longer than the timeout period.
     *   * [EHealthIdIOException] for any network error from the health console.
     *   * [EHealthIdResponseException] for any error from the health console.
     */
    suspend fun finish(url: Url)

    /**
     * Follows with the redirect URL.
     *
     * @param url The redirect URL.
     * @return The next action to perform.
     * @throws EHealthIdException For any error from the health console.
     */
    suspend fun followRedirect(url: Url): PendingAuthenticationAction

    /**
     * Selects the [PendingAuthentication].
     *
     * @param authentication The [PendingAuthentication].
     * @return The next action for following the [PendingAuthentication].
     * @throws EHealthIdException For any error from the health console.
     */
    suspend fun selectAuthenticator(authentication: PendingAuthentication): PendingAuthenticationAction

    /**
     * Cancels all pending authentications.
     *
     * @throws EHealthIdException For any error from the health console.
     */
    suspend fun cancelAllPendingAuthentications()

    /**
     * Continue a pending authentication flow after consent approval.
     *
     * @param url The redirect URL.
     * @param acceptedScopeConsents The accepted consent scopes.
     * @return The result of the login.
     * @throws EHealthIdException For any error from the health console.
     */
    suspend fun submitAcceptedConsents(url: Url, acceptedScopeConsents: List<EHealthIdConsentScope>): ReleaseCode

    /**
     * Denies the selected pending authentication.
     *
     * @param url The redirect URL to use (given by the [RedirectAction]).
     * @throws EHealthIdException
     *   * [PendingAuthTimeoutException] if the sequence takes longer than the timeout period.
     *   * [EHealthIdIOException] for any network error from the health console.
     *   * [EHealthIdResponseException] for any error from the health console.
     */
    suspend fun denySelectedPendingAuthentication(url: Url)
}
