package com.ibm.health.ehealthid.core.requestkvnr

import com.ibm.health.common.oidc.OAuthCodeConfig
import com.ibm.health.common.oidc.ReAuthHandler
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.ehealthidpar.core.PushedAuthorisationRequestRepository

/**
 * [ReAuthHandler] implementation that handles a
 * Pushed Authorisation Request for retrieving a KVNR Proxy specific session token.
 */
internal class KvnrAuthRepository(
    private val parRepo: PushedAuthorisationRequestRepository
) : ReAuthHandler {

    /**
     * Built once and reused, so every re-authentication requests the KVNR proxy token with
     * identical settings.
     */
    private val kvnrCodeConfig: OAuthCodeConfig =
        OAuthCodeConfig("kvnr-proxy", "ibmsekidp://token-exchange", listOf("urn:telematik:versicherter", "deviceId"))

    override suspend fun reAuth(): SessionToken =
        parRepo.getSessionToken(kvnrCodeConfig, false)
}
