/*
 * Fetches the list of running step-ups from the environment's URL with a cookie-backed,
 * OAuth-configured copy of the session client and caches the latest result in a StateFlow. Each
 * getRunningStepUps call both returns the list and replaces the cached value, while clearCache
 * resets it to empty.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.RunningIdent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.get
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class DefaultRunningStepupsRepository(
    sessionClient: HttpClient,
    cookiesStorage: CookiesStorage,
    private val environment: EHealthIdEnvironment,
) : RunningStepupsRepository() {

    /**
     * The config copy adds JSON decoding and cookie handling without altering the injected
     * sessionClient.
     */
    private val cookieSessionClient = sessionClient.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    private val _runningStepUps = MutableStateFlow<List<RunningIdent>>(emptyList())
    override val runningStepUps: StateFlow<List<RunningIdent>> = _runningStepUps

    override suspend fun getRunningStepUps(): List<RunningIdent> {
        val response: RunningIdentResponse =
            cookieSessionClient.get(environment.runningStepUpsUrl).body()
        // The cache is updated only after a successful decode, so a failed request leaves the
        // previous value.
        return response.runningIdents.also { _runningStepUps.value = it }
    }

    override fun clearCache() {
        _runningStepUps.value = emptyList()
    }
}
