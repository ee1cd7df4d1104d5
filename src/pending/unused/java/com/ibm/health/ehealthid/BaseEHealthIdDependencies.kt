/*
 * Declares an abstract dependency holder for the eHealth ID module. The caller supplies the
 * configuration, Lazy key store and preferences, the app lifecycle flow, the
 * pending-authentication events and the eID strings, and every other collaborator is a lazily
 * created property. Most of these properties are open and build their implementation by passing
 * this whole object, so an implementation can read any other member on demand and sees subclass
 * overrides. The two HTTP clients come from the module-level eHealthIdParDeps.
 */
package com.ibm.health.ehealthid

import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.eid.EIDStringsConfig
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.io.path.Path
import kotlin.time.Duration.Companion.minutes

// Dependency holder for the eHealth ID module: configuration plus lazily created collaborators.
abstract class BaseEHealthIdDependencies(
    val config: EHealthIdConfig,
    protected val _keyStore: Lazy<KeyStore>,
    protected val _preferences: Lazy<Preferences>,
    appLifecycleState: StateFlow<AppLifecycleState>,
    pendingAuthenticationsEvents: Flow<List<PendingAuthentication>>,
    eIDStringsConfig: EIDStringsConfig
) {
    /**
     * Open and lazy, so MainScope() runs on the main dispatcher only when first read, unless a
     * subclass overrides the property.
     */
    open val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * The factory receives this object. Because the property is lazy, the factory runs after
     * construction, when subclass overrides are already in place.
     */
    val environment: EHealthIdEnvironment by lazy {
        EHealthIdEnvironmentFactory(this@BaseEHealthIdDependencies).create()
    }

    /**
     * Forces the preferences Lazy on first read, since it takes _preferences.value.
     */
    val parPrefs: ParPreferences by lazy { ParPreferencesImpl(_preferences.value) }

    open val uiStringResolver: UIStringResolver by lazy { UIStringResolverImpl(this@BaseEHealthIdDependencies) }

    /**
     * Null unless a subclass overrides it, so consumers must handle the absent provider.
     */
    open val preLoginKvnrProvider: (() -> KVNR?)? by lazy { null }

    open val cookieRepo: CookieRepository by lazy { CookieRepositoryImpl(this@BaseEHealthIdDependencies) }

    open val biometryRepo: BiometryRepository by lazy { BiometryRepositoryImpl(this@BaseEHealthIdDependencies) }

    open val acrLevelManager: ACRLevelManager by lazy { ACRLevelManagerImpl(this@BaseEHealthIdDependencies) }

    open val fidoFilter: FIDOFilter by lazy { FIDOFilterImpl(this@BaseEHealthIdDependencies) }

    /**
     * Stores the constructor argument as given; this class builds no lifecycle flow of its own.
     */
    val appLifecycleState: StateFlow<AppLifecycleState> = appLifecycleState

    /**
     * Exposes the stream the caller passed in, unchanged.
     */
    val pendingAuthenticationsEvents: Flow<List<PendingAuthentication>> = pendingAuthenticationsEvents

    /**
     * This client and sessionClient come from the PAR dependencies, where sessionClient is derived
     * from this client and adds the session's auth. They are not open, so a subclass cannot
     * replace them.
     */
    val noSessionClient: HttpClient by lazy { eHealthIdParDeps.noSessionClient }

    /**
     * Neither client is open, so every member here reads the instances held by eHealthIdParDeps.
     */
    val sessionClient: HttpClient by lazy { eHealthIdParDeps.sessionClient }

    open val storageRepo: StorageRepository by lazy { StorageRepositoryImpl(this@BaseEHealthIdDependencies) }

    open val ssoStorage: SSOStorage by lazy { SSOStorageImpl(this@BaseEHealthIdDependencies) }

    open val ssoRepo: SSORepository by lazy { SSORepositoryImpl(this@BaseEHealthIdDependencies) }

    open val ssoManager: SSOManager by lazy { SSOManagerImpl(this@BaseEHealthIdDependencies) }

    open val ssoAppInactivityHandler: SSOAppInactivityHandler by lazy {
        SSOAppInactivityHandlerImpl(this@BaseEHealthIdDependencies)
    }

    open val fidoPinSecureValidator: FidoPinSecureValidator by lazy {
        FidoPinSecureValidatorImpl(this@BaseEHealthIdDependencies)
    }

    open val pendingAuthenticationsRepo: PendingAuthenticationsRepository by lazy {
        PendingAuthenticationsRepositoryImpl(this@BaseEHealthIdDependencies)
    }

    open val postAuthHistoryService: PostAuthHistoryService by lazy {
        PostAuthHistoryServiceImpl(this@BaseEHealthIdDependencies)
    }

    open val authRepo: AuthRepository by lazy { AuthRepositoryImpl(this@BaseEHealthIdDependencies) }

    open val runningStepUpsRepo: RunningStepUpsRepository by lazy {
        RunningStepUpsRepositoryImpl(this@BaseEHealthIdDependencies)
    }

    open val kvnrAuthRepository: KVNRAuthRepository by lazy {
        KVNRAuthRepositoryImpl(this@BaseEHealthIdDependencies)
    }

    open val kvnrSessionDelegate: KVNRSessionDelegate by lazy {
        KVNRSessionDelegateImpl(this@BaseEHealthIdDependencies)
    }

    open val kvnrSessionClient: KVNRAuthClient by lazy { KVNRAuthClientImpl(this@BaseEHealthIdDependencies) }

    open val kvnrOrderRepo: KVNROrderRepository by lazy { KVNROrderRepositoryImpl(this@BaseEHealthIdDependencies) }

    open val kvnrStatusRepo: KVNRStatusRepository by lazy { KVNRStatusRepositoryImpl(this@BaseEHealthIdDependencies) }

    open val authPreparationFlow: AuthPreparationFlowUseCase by lazy {
        AuthPreparationFlowUseCaseImpl(this@BaseEHealthIdDependencies)
    }

    open val fidoOperations: FIDOOperations by lazy { FIDOOperationsImpl(this@BaseEHealthIdDependencies) }

    open val asyncIdentRepo: AsyncIdentRepository by lazy { AsyncIdentRepositoryImpl(this@BaseEHealthIdDependencies) }

    open val deviceManagementRepo: DeviceManagementRepository by lazy {
        DeviceManagementRepositoryImpl(this@BaseEHealthIdDependencies)
    }

    open val consentManagementRepo: ConsentManagementRepository by lazy {
        ConsentManagementRepositoryImpl(this@BaseEHealthIdDependencies)
    }

    open val logoutUseCase: LogoutUseCase by lazy { LogoutUseCaseImpl(this@BaseEHealthIdDependencies) }

    open val resetUseCase: ResetEHealthIdUseCase by lazy { ResetEHealthIdUseCaseImpl(this@BaseEHealthIdDependencies) }

    open val egkErrorPresentationMapper: EGKErrorPresentationMapper by lazy {
        EGKErrorPresentationMapperImpl(this@BaseEHealthIdDependencies)
    }

    open val consentRepo: ConsentRepository by lazy { ConsentRepositoryImpl(this@BaseEHealthIdDependencies) }

    open val forcedUpdateRepo: ForcedUpdateRepository by lazy {
        ForcedUpdateRepositoryImpl(this@BaseEHealthIdDependencies)
    }

    open val deviceSecretRepo: DeviceSecretRepository by lazy {
        DeviceSecretRepositoryImpl(this@BaseEHealthIdDependencies)
    }

    open val nfcProvider: NFCProvider by lazy { NFCProviderImpl(this@BaseEHealthIdDependencies) }

    open val eIDService: EIDService by lazy { EIDServiceImpl(this@BaseEHealthIdDependencies) }

    /**
     * Keeps the caller's string configuration, which the eID property below passes on.
     */
    val eIDStringsConfig: EIDStringsConfig = eIDStringsConfig

    /**
     * The suppression covers the literal scan timeout and version numbers in the EID setup below.
     */
    @Suppress("MagicNumber")
    val eID: EID by lazy {
        // Reading eID creates eIDService and nfcProvider if needed and reads _preferences.value
        // for the EID storage. Both configurations take the activity class and OCR flag from
        // config, but only the v10 one has a scan timeout, 3 minutes. The base directory is the
        // relative path "ehealth".
        EID(
            storage = EIDStorage(_preferences.value),
            baseDirectory = Path("ehealth"),
            v20Config = EIDv20Config(
                eidActivityClass = config.eidActivityClass,
                enableOCR = config.enableOcrForEid
            ),
            v10Config = EIDv10Config(
                eidActivityClass = config.eidActivityClass,
                enableOCR = config.enableOcrForEid,
                scanTimeout = 3.minutes
            ),
            minVersion = Version(20, 0, 0),
            eidService = eIDService,
            nfcProvider = nfcProvider,
            eidStringsConfig = eIDStringsConfig
        )
    }
}
