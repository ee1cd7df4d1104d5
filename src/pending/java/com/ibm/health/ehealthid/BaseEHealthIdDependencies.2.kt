package com.ibm.health.ehealthid

import com.ensody.reactivestate.derivedWhileSubscribed
import com.ensody.reactivestate.dispatchers
import com.ensody.reactivestate.get
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.egk.ui.DefaultEgkErrorPresentationMapper
import com.ibm.health.common.eid.EID
import com.ibm.health.common.eid.EIDStringsConfig
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.interop.ui.AppLifecycleStateFlow
import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.oidc.SimpleSessionDelegate
import com.ibm.health.common.oidc.installOAuth
import com.ibm.health.common.smartcard.smartCardDeps
import com.ibm.health.common.utils.DefaultPinSecureValidator
import com.ibm.health.common.utils.MaxRetries
import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.common.utils.retry
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.DefaultEHealthIdStorageRepository
import com.ibm.health.ehealthid.core.DisallowedEHealthIdBiometryRepository
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.HttpPendingAuthenticationsRepository
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.core.account.EHealthIdLogoutUseCase
import com.ibm.health.ehealthid.core.account.EHealthIdResetLocalDataUseCase
import com.ibm.health.ehealthid.core.auth.DefaultRunningStepupsRepository
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthPreparationFlow
import com.ibm.health.ehealthid.core.auth.EmptyRunningStepupsRepository
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.HttpEHealthIdAuthRepository
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryRepository
import com.ibm.health.ehealthid.core.authhistory.PostAuthHistoryService
import com.ibm.health.ehealthid.core.consentmanagement.HttpEHealthIdConsentManagementRepository
import com.ibm.health.ehealthid.core.consents.HttpConsentRepository
import com.ibm.health.ehealthid.core.devicemanagement.HttpDeviceManagementRepository
import com.ibm.health.ehealthid.core.devicesecret.HttpDeviceSecretRepository
import com.ibm.health.ehealthid.core.forcedupdate.HttpForcedUpdateRepository
import com.ibm.health.ehealthid.core.requestkvnr.HttpRequestKvnrRepository
import com.ibm.health.ehealthid.core.requestkvnr.HttpRequestKvnrStatusRepository
import com.ibm.health.ehealthid.core.requestkvnr.KvnrAuthRepository
import com.ibm.health.ehealthid.core.sso.DefaultEHealthIdSsoRepository
import com.ibm.health.ehealthid.core.sso.DefaultEHealthIdSsoStorage
import com.ibm.health.ehealthid.core.sso.SsoAppInactivityHandler
import com.ibm.health.ehealthid.core.sso.SsoManager
import com.ibm.health.ehealthid.ui.FidoFilter
import com.ibm.health.ehealthid.ui.asyncidentification.HttpAsyncIdentificationRepository
import com.ibm.health.ehealthidpar.core.DefaultAcrLevelManager
import com.ibm.health.ehealthidpar.core.EHealthIdAuthState
import com.ibm.health.ehealthidpar.core.eHealthIdParCoreDeps
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.plus
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_identification_pin_change_successful
import uistrings.com.ibm.health.ehealthid.card_eid_identification_was_successful
import uistrings.com.ibm.health.ehealthid.card_eid_ready_to_scan_text
import uistrings.com.ibm.health.ehealthid.card_eid_scan_failed_unknown_text
import uistrings.com.ibm.health.ehealthid.card_eid_scan_is_in_progress_text

// Holds the lazily created repositories, services and clients, and the flow of
// pending authentications that the eHealth ID feature depends on.
abstract class BaseEHealthIdDependencies(
    private val config: EHealthIdConfig,
    private val _keyStore: Lazy<KeyStore>,
    private val _preferences: Lazy<Preferences>,
) {
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failing child does not
     * cancel the others. SsoAppInactivityHandler and PostAuthHistoryService share this scope.
     */
    private val mainScopeLazy = lazy {
        MainScope() + CoroutineName("EHealthIdMainScope")
    }

    /**
     * Kotlin runs this block in declaration order: after mainScopeLazy, but before every property
     * declared below it. Anything egkChallengeMapper reads from those later fields is not yet
     * initialized here, so this block must not move above mainScopeLazy or start depending on
     * them.
     */
    init {
        // Touches the eGK challenge mapper so that it is initialized together with the dependencies.
        egkChallengeMapper
    }

    private val environmentLazy = lazy {
        EHealthIdEnvironment(config)
    }
    private val parPrefsLazy = lazy {
        eHealthIdParCoreDeps.preferences
    }
    private val uiStringResolverLazy = lazy {
        config.uiStringResolver()
    }
    private val preLoginKvnrProviderLazy = lazy {
        config.preLoginKvnrProvider()
    }
    private val cookieRepoLazy = lazy {
        CookieRepository()
    }
    private val biometryRepoLazy = lazy {
        // When biometry is not allowed, biometryRepository() is never called.
        if (config.isBiometryAllowed) {
            biometryRepository()
        } else {
            DisallowedEHealthIdBiometryRepository()
        }
    }
    private val acrLevelManagerLazy = lazy {
        DefaultAcrLevelManager(
            authStateRepo = eHealthIdParDeps.authStateRepo,
            isPkv = config.isPkv,
        )
    }
    /**
     * The first access builds the storage, FIDO, biometry, session client and cookie dependencies
     * as well.
     */
    private val fidoFilterLazy = lazy {
        FidoFilter(
            storageRepository = storageRepo,
            fidoRepo = fidoOperations,
            biometryRepository = biometryRepo,
            sessionClient = sessionClient,
            cookieRepository = cookieRepo,
            environment = environment,
            isPkv = config.isPkv,
        )
    }

    /**
     * The same lifecycle flow gates pending-authentication fetches and is handed to
     * PostAuthHistoryService.
     */
    private val appLifecycleState = AppLifecycleStateFlow()

    /**
     * This is recomputed whenever the lifecycle state or the login state changes, and only while
     * something collects it. It starts at null, and null is filtered out, so collectors only ever
     * receive real lists.
     */
    private val pendingAuthenticationsEvents: Flow<List<PendingAuthentication>> = derivedWhileSubscribed(
        null,
        dispatcher = dispatchers.main,
    ) {
        // Pending authentications are fetched only while the app is in the foreground and the user
        // is logged in. Any other combination yields null, so nothing is emitted.
        if (get(appLifecycleState) == AppLifecycleState.Foreground &&
            get(eHealthIdParDeps.authStateRepo.loginState) is EHealthIdAuthState.LoggedIn
        ) {
            // Network failures never reach collectors. After the retries run out, a non-fatal
            // error turns into null and is dropped. Fatal errors are rethrown.
            try {
                retry(MaxRetries(2)) {
                    pendingAuthenticationsRepo.getPendingAuthentications()
                }
            } catch (e: Throwable) {
                if (e.isFatal()) throw e
                null
            }
        } else {
            null
        }
    }.filterNotNull()

    /**
     * Sign-in, SSO, consent, forced update and async identification use this client. Everything
     * else here goes through sessionClient.
     */
    private val noSessionClientLazy = lazy {
        eHealthIdParDeps.noSessionClient
    }
    private val sessionClientLazy = lazy {
        eHealthIdParDeps.sessionClient
    }

    private val storageRepoLazy = lazy {
        DefaultEHealthIdStorageRepository(
            preferences = preferences,
        )
    }
    private val ssoStorageLazy = lazy {
        DefaultEHealthIdSsoStorage(keyStore)
    }
    private val ssoRepoLazy = lazy {
        DefaultEHealthIdSsoRepository(
            sessionClient = noSessionClient,
            cookieRepository = cookieRepo.storage
        )
    }
    private val ssoManagerLazy = lazy {
        SsoManager(
            keyStore = keyStore,
            ssoStorage = ssoStorage,
            ssoRepo = ssoRepo
        )
    }
    private val ssoAppInactivityHandlerLazy = lazy {
        SsoAppInactivityHandler(
            ssoStorage = ssoStorage,
            userInteractionEvents = config.userInteractionEvents,
            mainScope = mainScope
        )
    }
    /**
     * Minimum and maximum are equal, so a FIDO PIN must be exactly six characters long.
     */
    private val fidoPinSecureValidatorLazy = lazy {
        DefaultPinSecureValidator(
            minPinLength = 6,
            maxPinLength = 6
        )
    }
    /**
     * This uses sessionClient, which matches the logged-in guard in pendingAuthenticationsEvents.
     */
    private val pendingAuthenticationsRepoLazy = lazy {
        HttpPendingAuthenticationsRepository(
            sessionClient = sessionClient,
            cookieRepository = cookieRepo.storage,
            pendingAuthenticationsUrl = environment.pendingAuthenticationsUrl,
            pendingAuthenticationsNextActionUrl = environment.pendingAuthenticationsNextActionUrl
        )
    }
    private val postAuthHistoryServiceLazy = lazy {
        PostAuthHistoryService(
            mainScope = mainScope,
            preferences = preferences,
            fidoRepo = fidoOperations,
            authStateRepo = eHealthIdParDeps.authStateRepo,
            authHistoryRepository = httpAuthHistoryRepository() as AuthHistoryRepository,
            appLifecycleState = appLifecycleState
        )
    }
    private val authRepoLazy = lazy {
        HttpEHealthIdAuthRepository(
            sessionClient = noSessionClient,
            environment = environment,
            cookieRepository = cookieRepo.storage,
            authStateRepo = eHealthIdParDeps.authStateRepo,
            isPkv = config.isPkv,
        )
    }
    private val runningStepUpsRepoLazy = lazy {
        // Only PKV reads running step-ups; otherwise an empty repository stands in.
        if (config.isPkv) {
            DefaultRunningStepupsRepository(
                sessionClient = sessionClient,
                cookieRepository = cookieRepo.storage,
                environment = eHealthIdDeps.environment,
            )
        } else {
            EmptyRunningStepupsRepository()
        }
    }
    private val kvnrAuthRepositoryLazy = lazy {
        KvnrAuthRepository(
            authRepo = eHealthIdParDeps.parRepo
        )
    }
    /**
     * This passes the shared SessionDelegate.featureReAuthMutex rather than a new mutex, and
     * starts without an initial session value.
     */
    private val kvnrSessionDelegateLazy = lazy {
        SimpleSessionDelegate(
            null,
            kvnrAuthRepository,
            SessionDelegate.featureReAuthMutex,
        )
    }
    /**
     * The blank-URL check runs when this client is first used, not at construction. Only KVNR
     * ordering fails, and because Kotlin's lazy does not cache an exception, the next access tries
     * again.
     */
    private val kvnrSessionClientLazy = lazy {
        // config creates a separate client from noSessionClient's settings. The OAuth, base URL
        // and JSON changes below apply only to the KVNR order client.
        noSessionClient.config {
            if (config.kvnrBaseUrl.isBlank()) {
                error("Ordering kvnrs only possible with a valid url.")
            }
            installOAuth(kvnrSessionDelegate)
            // Any non-2xx response throws instead of being returned.
            expectSuccess = true
            // Relative request paths resolve against kvnrBaseUrl.
            defaultRequest {
                url(config.kvnrBaseUrl)
            }
            installJson {
                // Null properties are left out of encoded JSON, and a nullable field missing from
                // a response decodes as null.
                explicitNulls = false
            }
        }
    }
    private val kvnrOrderRepoLazy = lazy {
        HttpRequestKvnrRepository(
            sessionClient = kvnrSessionClient
        )
    }
    private val kvnrStatusRepoLazy = lazy {
        HttpRequestKvnrStatusRepository(
            sessionClient = sessionClient,
            environment = environment
        )
    }
    private val authPreparationFlowLazy = lazy {
        EHealthIdAuthPreparationFlow(
            authRepo = authRepo,
            clientNameRepository = storeClientNameRepository(),
            environment = environment
        )
    }
    private val fidoOperationsLazy = lazy {
        FidoOperations(
            fidoAuthRepo = config.fidoAuthRepo(),
            authRepo = authRepo,
            storageRepo = storageRepo,
        )
    }
    private val asyncIdentRepoLazy = lazy {
        HttpAsyncIdentificationRepository(
            sessionClient = noSessionClient,
            cookieRepository = cookieRepo.storage
        )
    }
    private val deviceManagementRepoLazy = lazy {
        HttpDeviceManagementRepository(
            sessionClient = sessionClient,
            environment = environment,
            cookieRepository = cookieRepo.storage,
            fidoOperations = fidoOperations
        )
    }
    private val consentManagementRepoLazy = lazy {
        HttpEHealthIdConsentManagementRepository(
            sessionClient = sessionClient,
            environment = environment,
            cookieRepository = cookieRepo.storage,
            consentRepo = consentRepo
        )
    }
    private val logoutUseCaseLazy = lazy {
        EHealthIdLogoutUseCase(
            authStateRepo = eHealthIdParDeps.authStateRepo,
            deviceManagementRepository = deviceManagementRepo,
            authRepository = authRepo,
            cookieRepository = cookieRepo,
            consentRepository = consentRepo,
            config = eHealthIdParDeps.environment.config,
            runningStepupsRepo = runningStepUpsRepo,
        )
    }
    /**
     * Building this also builds the logout use case, FIDO operations, the post-auth history
     * service and SSO storage.
     */
    private val resetUseCaseLazy = lazy {
        EHealthIdResetLocalDataUseCase(
            logoutUseCase = logoutUseCase,
            storageRepository = storageRepo,
            fidoOperations = fidoOperations,
            postAuthHistoryService = postAuthHistoryService,
            ssoStorage = ssoStorage,
            preferences = eHealthIdParCoreDeps.preferences,
        )
    }
    private val egkErrorPresentationMapperLazy = lazy {
        DefaultEgkErrorPresentationMapper()
    }
    private val consentRepoLazy = lazy {
        HttpConsentRepository(
            sessionClient = noSessionClient
        )
    }
    private val forcedUpdateRepoLazy = lazy {
        HttpForcedUpdateRepository(
            sessionClient = noSessionClient,
            environment = environment
        )
    }
    private val deviceSecretRepoLazy = lazy {
        HttpDeviceSecretRepository(
            sessionClient = sessionClient,
            environment = environment,
            storageRepo = storageRepo
        )
    }
    /**
     * The config factory is called once, on first access, and its result is kept.
     */
    private val nfcProviderLazy = lazy {
        config.nfcProvider()
    }
    private val eIDServiceLazy = lazy {
        config.eIDService()
    }
    /**
     * This one is built eagerly at construction, unlike the lazy fields around it.
     */
    private val eIDStringsConfig = EIDStringsConfig(
        readyToScanText = EHealthIdStringId.card_eid_ready_to_scan_text,
        scanIsInProgressText = EHealthIdStringId.card_eid_scan_is_in_progress_text,
        scanFailedUnknownText = EHealthIdStringId.card_eid_scan_failed_unknown_text,
        identificationWasSuccessfulText = EHealthIdStringId.card_eid_identification_was_successful,
        pinChangeSuccessfulText = EHealthIdStringId.card_eid_identification_pin_change_successful,
    )
    private val eidLazy = lazy {
        EID(
            eIDService = eIDService,
            uiStringResolver = uiStringResolver,
            eidStringsConfig = eIDStringsConfig,
            smartCardStatusFlow = smartCardDeps.state.status
        )
    }
}
