/*
 * Starts a pushed-authorisation flow under a fresh instance id, drops SSO data stored for the
 * previous id, and returns the flow's request URI with the client id.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.oidc.OAuthConfig
import com.ibm.health.ehealthid.core.sso.EHealthIdSsoStorage
import com.ibm.health.ehealthid.ui.EHealthIdParFlow
import com.ibm.health.ehealthidpar.core.AuthorizationDetails
import com.ibm.health.ehealthidpar.core.EHealthIdParPreferences
import com.ibm.health.ehealthidpar.core.PushedAuthorisationData

internal class DefaultParProvider(
    private val parFlow: EHealthIdParFlow,
    private val config: OAuthConfig,
    private val isClosable: Boolean,
    private val parPrefs: EHealthIdParPreferences,
    private val ssoStorage: EHealthIdSsoStorage,
) : ParProvider {
    /**
     * Set only by getUriParArgs, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parData: PushedAuthorisationData

    override suspend fun getUriParArgs(): UriParArgs {
        // The old id is read before being replaced so its SSO data can be removed; when no id was
        // stored, nothing is removed.
        val previousId = parPrefs.instanceId
        parPrefs.instanceId = UUID.Random().toString()
        previousId?.let { ssoStorage.removeSsoData(it) }
        val details = AuthorizationDetails(
            applicationId = parPrefs.instanceId!!,
            iss = config.clientId,
            clientName = "App",
            useSso = false,
        )
        parData = parFlow.start(config, details, isClosable)
        return UriParArgs(parData.requestUri, config.clientId)
    }
}
