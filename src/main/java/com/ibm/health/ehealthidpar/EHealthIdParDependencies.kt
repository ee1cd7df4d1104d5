/*
 * Builds the ehealthid PAR components from one config as lazily created values per instance, so
 * config methods run only when a dependent property is first read. The no-session client adds
 * error response validation and a fixed version header. The session client derives from it and
 * adds OAuth and step-up handling, both driven by the session delegate, whose refresh service uses
 * the no-session client.
 */
package com.ibm.health.ehealthidpar

import com.ibm.health.common.crypto.preferences.EncryptedPreferences
import com.ibm.health.common.oidc.AccessTokenFlow
import com.ibm.health.common.oidc.DefaultAccessTokenFlow
import com.ibm.health.common.oidc.ReAuthHandler
import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.oidc.installOAuth
import com.ibm.health.common.utils.DefaultKvnrProvider
import com.ibm.health.common.utils.KvnrProvider
import com.ibm.health.common.utils.UserInfoProvider
import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.ehealthidpar.core.AuthStateRepository
import com.ibm.health.ehealthidpar.core.DefaultAuthStateRepository
import com.ibm.health.ehealthidpar.core.DefaultEHealthIdAccessFlagUseCase
import com.ibm.health.ehealthidpar.core.DefaultEHealthIdParEmailRepository
import com.ibm.health.ehealthidpar.core.DefaultEHealthIdUserInfoProvider
import com.ibm.health.ehealthidpar.core.DefaultEHealthIdUserInfoUseCase
import com.ibm.health.ehealthidpar.core.EHealthIdAccessFlagUseCase
import com.ibm.health.ehealthidpar.core.EHealthIdParEmailRepository
import com.ibm.health.ehealthidpar.core.EHealthIdParEnvironment
import com.ibm.health.ehealthidpar.core.EHealthIdParOAuthRefreshService
import com.ibm.health.ehealthidpar.core.EHealthIdParSessionDelegate
import com.ibm.health.ehealthidpar.core.EHealthIdStepUpHandler
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfoUseCase
import com.ibm.health.ehealthidpar.core.PushedAuthorisationRequestRepository
import com.ibm.health.ehealthidpar.core.http.HttpPushedAuthorisationRequestRepository
import com.ibm.health.ehealthidpar.core.http.addErrorResponseValidation
import com.ibm.health.ehealthidpar.core.installStepupHandler

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.sync.Mutex

open class EHealthIdParDependencies(internal val config: EHealthIdParConfig) {
    /**
     * The same lock goes to the session delegate and the step-up plugin.
     */
    private val authMutex = Mutex()

    /**
     * Each config factory is called at most once per instance; later config changes are not seen.
     */
    val reAuthHandler: ReAuthHandler by lazy { config.reAuthHandler() }
    val stepupHandler: EHealthIdStepUpHandler by lazy { config.stepupHandler() }
    val isPkv: Boolean by lazy { config.isPkv }
    val environment: EHealthIdParEnvironment by lazy { EHealthIdParEnvironment(config) }

    /**
     * Open for subclasses; sessionClient's OAuth and step-up plugins and the user info provider
     * all use whatever this yields.
     */
    open val sessionDelegate: SessionDelegate by lazy {
        // Passing noSessionClient keeps refresh calls out of the OAuth plugin that itself depends
        // on this delegate.
        EHealthIdParSessionDelegate(
            authStateRepo,
            EHealthIdParOAuthRefreshService(noSessionClient, environment),
            reAuthHandler,
            stepupHandler,
            authMutex
        )
    }

    private val tokenFlow: AccessTokenFlow by lazy { DefaultAccessTokenFlow(noSessionClient) }

    /**
     * Not open; the default session delegate, email repository and both use cases share this
     * instance.
     */
    val authStateRepo: AuthStateRepository by lazy { DefaultAuthStateRepository() }

    val emailRepo: EHealthIdParEmailRepository by lazy {
        // The session token comes from this instance's auth state repository.
        DefaultEHealthIdParEmailRepository(
            authStateRepo.sessionToken,
            preferences
        )
    }

    val userInfoUseCase: EHealthIdUserInfoUseCase by lazy {
        DefaultEHealthIdUserInfoUseCase(authStateRepo, emailRepo)
    }
    val accessFlagsUseCase: EHealthIdAccessFlagUseCase by lazy {
        DefaultEHealthIdAccessFlagUseCase(authStateRepo)
    }

    val userInfoProvider: UserInfoProvider by lazy {
        DefaultEHealthIdUserInfoProvider(userInfoUseCase, sessionDelegate)
    }

    val kvnrProvider: KvnrProvider by lazy {
        DefaultKvnrProvider(userInfoProvider)
    }

    /**
     * Gets both clients, the delegate and the token flow built on noSessionClient.
     */
    val parRepo: PushedAuthorisationRequestRepository by lazy {
        HttpPushedAuthorisationRequestRepository(
            noSessionClient,
            sessionClient,
            sessionDelegate,
            environment,
            tokenFlow
        )
    }

    /**
     * Overriding this also changes sessionClient, which is built from it; defaultRequest adds the
     * version header to every request.
     */
    open val noSessionClient: HttpClient by lazy {
        config.httpClient()
            .config {
                addErrorResponseValidation()
                defaultRequest { header("sidp-auth-module-version", "3.0.0-10") }
            }
    }

    open val sessionClient: HttpClient by lazy {
        // Ktor's config makes a new client keeping this one's setup, so session calls also get the
        // validation and header.
        noSessionClient.config {
            // Responses with 401 or 403 are the statuses handed over as reauthentication triggers.
            installOAuth(
                sessionDelegate = sessionDelegate,
                reAuthStatus = setOf(HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden)
            )
            installStepupHandler(
                stepUpHandler = stepupHandler,
                sessionDelegate = sessionDelegate,
                mutex = authMutex
            )
        }
    }

    /**
     * Encrypted preferences storage
     */
    open val preferences: Preferences by lazy {
        EncryptedPreferences("ehealthIdParStorage")
    }
}
