package com.ibm.health.ehealthid.config

import android.content.pm.PackageManager
import ch.nevis.mobile.sdk.api.Configuration
import ch.nevis.mobile.sdk.api.InitializationError
import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.MobileAuthenticationClientInitializer
import com.ibm.health.common.android.utils.DefaultActivityOnUserInteractionListener
import com.ibm.health.common.android.utils.OnUserInteractionListener
import com.ibm.health.common.android.utils.getPackageInfoCompat
import com.ibm.health.common.base.baseAndroidDeps
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.LazySuspend
import com.ibm.health.ehealthid.DefaultHardeningRepository
import com.ibm.health.ehealthid.auth.FidoAuthRepository
import com.ibm.health.ehealthid.auth.NevisClientFactory
import com.ibm.health.ehealthid.authhistory.AuthChangeHistoryPagingSource
import com.ibm.health.ehealthid.authhistory.AuthHistoryPagingSource
import com.ibm.health.ehealthid.authhistory.LoginHistoryPagingSource
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.eHealthIdDeps
import java.net.URI
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * Contains and initializes all dependencies for the eHealthId framework (for healthcare IDP).
 *
 * @param config Provides configuration information for this instance.
 *
 */
class EHealthIdWLDependencies(val config: EHealthIdWLConfig) {
    /**
     * Set up to notify listener when user has interacted with this app.
     */
    init {
        // Under unit tests no lifecycle callbacks are registered, so no user-interaction events
        // are emitted there.
        if (!detectedUnitTests) {
            baseAndroidDeps.application.registerActivityLifecycleCallbacks(
                DefaultActivityOnUserInteractionListener(
                    object : OnUserInteractionListener {
                        override fun onUserInteraction() {
                            // This callback cannot suspend, so tryEmit is used; its result is
                            // ignored and an event that is not accepted is lost.
                            config.mutableUserInteractionEvents.tryEmit(Unit)
                        }
                    }
                )
            )
        }
    }

    /**
     * The [FidoAuthRepository] used for FIDO authentication.
     */
    val fidoAuthRepo: FidoAuthRepository by lazy {
        // Must stay lazy: this block reads nevisClient, which is declared below and is still null
        // while the constructor runs.
        FidoAuthRepository(
            nevisClient,
            object : NevisClientFactory {
                // Builds clients for non-default request paths through the global eHealthIdWLDeps,
                // so it uses whichever instance is installed at call time, not necessarily this
                // one.
                override suspend fun create(
                    authenticationRequestPath: String,
                    registrationRequestPath: String
                ): MobileAuthenticationClient = eHealthIdWLDeps.createNevisClient(
                    eHealthIdWLDeps.createNevisConfig(
                        authenticationRequestPath,
                        registrationRequestPath
                    )
                )
            },
            cookieRepo = eHealthIdDeps.cookieRepo,
            uiStringResolver = config.uiStringResolver()
        )
    }

    /**
     * The [HardeningRepository] backed by a Nevis client created with the default configuration.
     */
    val hardeningRepo: HardeningRepository by lazy {
        // Each run of this block initializes a new client with the default paths.
        DefaultHardeningRepository {
            eHealthIdWLDeps.createNevisClient(eHealthIdWLDeps.createNevisConfig())
        }
    }

    /**
     * Lazily initialized Nevis authentication client, created with the default configuration.
     */
    private val nevisClient: LazySuspend<MobileAuthenticationClient> = LazySuspend {
        // Default-path client shared with fidoAuthRepo.
        createNevisClient()
    }

    /**
     * Returns a [LoginHistoryPagingSource] initialized with the auth history repository of [eHealthIdDeps].
     */
    fun loginHistoryPagingSource(): AuthHistoryPagingSource =
        LoginHistoryPagingSource(eHealthIdDeps.authHistoryRepository())

    /**
     * Returns an [AuthChangeHistoryPagingSource] initialized with the auth history repository of [eHealthIdDeps].
     */
    fun authChangeHistoryPagingSource(): AuthHistoryPagingSource =
        AuthChangeHistoryPagingSource(eHealthIdDeps.authHistoryRepository())

    /**
     * Get the [Configuration] to use when initializing the Nevis [MobileAuthenticationClient].
     */
    fun createNevisConfig(
        authenticationRequestPath: String = defaultAuthenticationRequestPath,
        registrationRequestPath: String = defaultRegistrationRequestPath
    ): Configuration {
        // Package info with signatures is handed to the Nevis configuration; the facet ID itself
        // comes from config.
        val pm = config.application.packageManager
        val packageInfo = pm.getPackageInfoCompat(
            config.application.packageName,
            PackageManager.GET_SIGNATURES
        )
        val facetId = config.nevisFacetId
        // Logged only when Lumber is enabled; also printed to stdout under unit tests.
        if (Lumber.enabled) {
            val message = "FacetId: $facetId"
            if (detectedUnitTests) {
                println(message)
            }
            // The cast selects the Throwable overload, which an untyped null would make ambiguous.
            Timber.d(null as Throwable?, message)
        }
        // Only the two request paths vary per call; response, deregistration and dispatch paths
        // are fixed. The timeout of 600 s is 10 minutes.
        return Configuration.builder()
            .packageInfo(packageInfo)
            .baseUrl(URI(config.idpBaseUrl)) // This is the equivalent of an IdP URL
            // a facet ID is the identifier used to identify one FIDO client to the next
            .facetId(facetId)
            .registrationRequestPath(registrationRequestPath)
            .registrationResponsePath("/nevisfido/uaf/1.1/registration/")
            .authenticationRequestPath(authenticationRequestPath)
            .authenticationResponsePath("/nevisfido/uaf/1.1/authentication")
            .deregistrationRequestPath("/nevisfido/uaf/1.1/request/deregistration/")
            .dispatchTargetResourcePath("/nevisfido/token/dispatch/targets/")
            // nevis SDK authentication retry interval
            .authenticationRetryIntervalInSeconds(15)
            .userInteractionTimeoutInSeconds(600)
            .build()
    }

    /**
     * The default argument is evaluated on every call, so each client gets a freshly built
     * configuration. The coroutine resumes exactly once; a second callback would throw
     * IllegalStateException, and if neither callback fires the caller stays suspended.
     */
    suspend fun createNevisClient(nevisConfig: Configuration = createNevisConfig()): MobileAuthenticationClient {
        return suspendCoroutine { cont ->
            MobileAuthenticationClientInitializer
                .initializer()
                .application(config.application)
                .configuration(nevisConfig)
                .onSuccess { authenticationClient: MobileAuthenticationClient ->
                    cont.resume(authenticationClient)
                }
                .onError { error: InitializationError ->
                    cont.resumeWithException(NevisInitializationException(error))
                }
                .execute()
        }
    }

    /**
     * Defaults used by createNevisConfig when a caller gives no paths.
     */
    companion object {
        /**
         * path to append on [com.ibm.health.ehealthid.config.EHealthIdWLConfig.idpBaseUrl] for
         * authentication requests.
         */
        const val defaultAuthenticationRequestPath = "/login/auth"
        /**
         * path to append on [com.ibm.health.ehealthid.config.EHealthIdWLConfig.idpBaseUrl] for fido
         * registration.
         */
        const val defaultRegistrationRequestPath = "/nevisfido/uaf/1.1/request/registration/"
    }
}
