package com.ibm.health.ehealthid

import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.eid.EID
import com.ibm.health.common.eid.EIDService
import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.ui.navigation.CommonErrorPresentationMapper
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.closeAction
import com.ibm.health.common.utils.KvnrProvider
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.EHealthIdBiometryRepository
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.core.PendingAuthenticationsRepository
import com.ibm.health.ehealthid.core.account.EHealthIdLogoutUseCase
import com.ibm.health.ehealthid.core.account.EHealthIdResetLocalDataUseCase
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthPreparationFlow
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.RunningStepupsRepository
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryRepository
import com.ibm.health.ehealthid.core.authhistory.HttpAuthHistoryRepository
import com.ibm.health.ehealthid.core.authhistory.PostAuthHistoryService
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentManagementRepository
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository
import com.ibm.health.ehealthid.core.devicesecret.DeviceSecretRepository
import com.ibm.health.ehealthid.core.egk.EHealthIdChallengeRepository
import com.ibm.health.ehealthid.core.eid.DefaultEIDSessionFetcher
import com.ibm.health.ehealthid.core.eid.EIDSessionFetcher
import com.ibm.health.ehealthid.core.email.DefaultEmailExceptionHandler
import com.ibm.health.ehealthid.core.email.EmailExceptionHandler
import com.ibm.health.ehealthid.core.forcedupdate.ForcedUpdateRepository
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.core.requestkvnr.KvnrAuthRepository
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrRepository
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrStatusRepository
import com.ibm.health.ehealthid.core.sso.EHealthIdSsoRepository
import com.ibm.health.ehealthid.core.sso.EHealthIdSsoStorage
import com.ibm.health.ehealthid.core.sso.SsoAppInactivityHandler
import com.ibm.health.ehealthid.core.sso.SsoManager
import com.ibm.health.ehealthid.ui.AuthNavigator
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.CloseAuthUseCase
import com.ibm.health.ehealthid.ui.CloseAuthUseCaseImpl
import com.ibm.health.ehealthid.ui.DefaultEHealthIdAuthFlow
import com.ibm.health.ehealthid.ui.DefaultStartupChecksFlow
import com.ibm.health.ehealthid.ui.DeviceRegistrationFlow
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlow
import com.ibm.health.ehealthid.ui.EHealthIdErrorHandler
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactNavigator
import com.ibm.health.ehealthid.ui.EHealthIdStartupChecksFlow
import com.ibm.health.ehealthid.ui.FidoFilter
import com.ibm.health.ehealthid.ui.HardeningNavigator
import com.ibm.health.ehealthid.ui.LoginFlow
import com.ibm.health.ehealthid.ui.NfcNotSupportedNavigator
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.UserRegistrationFlow
import com.ibm.health.ehealthid.ui.VersionCheckNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationRepository
import com.ibm.health.ehealthid.ui.email.EHealthIdEmailRepository
import com.ibm.health.ehealthid.ui.email.EmailFlow
import com.ibm.health.ehealthid.ui.email.HttpEHealthIdEmailRepository
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberFlow
import com.ibm.health.ehealthid.ui.vsnr.VsnrFlow
import com.ibm.health.ehealthidpar.core.AcrLevelManager
import com.ibm.health.ehealthidpar.core.EHealthIdParPreferences

import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Nothing here is built in the constructor except the eager property below; each delegated
 * property creates its object on first read and returns that same instance afterwards.
 */
abstract class BaseEHealthIdDependencies(
    val config: EHealthIdConfig,
    private val keyStoreLazy: Lazy<KeyStore>,
    private val preferencesLazy: Lazy<Preferences>,
) {

    /**
     * Both defaults are lazy, so the KeyStore and the preferences are only created once something
     * reads them.
     */
    constructor(config: EHealthIdConfig) : this(
        config,
        lazy { KeyStore() },
        lazy { defaultPreferences() },
    )

    val mainScope: CoroutineScope by mainScopeLazy
    val environment: EHealthIdEnvironment by environmentLazy
    val parPrefs: EHealthIdParPreferences by parPrefsLazy
    val uiStringResolver: UiStringResolver by uiStringResolverLazy
    val preLoginKvnrProvider: KvnrProvider by preLoginKvnrProviderLazy
    val cookieRepo: CookieRepository by cookieRepoLazy
    val biometryRepo: EHealthIdBiometryRepository by biometryRepoLazy
    val acrLevelManager: AcrLevelManager by acrLevelManagerLazy
    val fidoFilter: FidoFilter by fidoFilterLazy

    /**
     * This is not delegated, so it is evaluated once during construction, in declaration order,
     * and reads pendingAuthenticationsRepo at that point rather than on first access.
     */
    val pendingAuthenticationsEvents: Flow<List<PendingAuthentication>> =
        pendingAuthenticationsRepo.events

    /**
     * Open so that a subclass can supply its own client; every factory below reads these through
     * the property, so an override applies to them too.
     */
    open val noSessionClient: HttpClient by noSessionClientLazy
    open val sessionClient: HttpClient by sessionClientLazy

    private val keyStore: KeyStore by keyStoreLazy
    open val preferences: Preferences by preferencesLazy
    open val storageRepo: EHealthIdStorageRepository by storageRepoLazy
    val ssoStorage: EHealthIdSsoStorage by ssoStorageLazy
    val ssoRepo: EHealthIdSsoRepository by ssoRepoLazy
    private val ssoManager: SsoManager by ssoManagerLazy
    private val ssoAppInactivityHandler: SsoAppInactivityHandler by ssoAppInactivityHandlerLazy
    val fidoPinSecureValidator: PinSecureValidator by fidoPinSecureValidatorLazy
    val pendingAuthenticationsRepo: PendingAuthenticationsRepository by pendingAuthenticationsRepoLazy
    val postAuthHistoryService: PostAuthHistoryService by postAuthHistoryServiceLazy
    open val authRepo: EHealthIdAuthRepository by authRepoLazy
    open val runningStepUpsRepo: RunningStepupsRepository by runningStepUpsRepoLazy
    private val kvnrAuthRepository: KvnrAuthRepository by kvnrAuthRepositoryLazy
    private val kvnrSessionDelegate: SessionDelegate by kvnrSessionDelegateLazy
    open val kvnrSessionClient: HttpClient by kvnrSessionClientLazy
    open val kvnrOrderRepo: RequestKvnrRepository by kvnrOrderRepoLazy
    open val kvnrStatusRepo: RequestKvnrStatusRepository by kvnrStatusRepoLazy
    val authPreparationFlow: EHealthIdAuthPreparationFlow by authPreparationFlowLazy
    open val fidoOperations: FidoOperations by fidoOperationsLazy
    open val asyncIdentRepo: AsyncIdentificationRepository by asyncIdentRepoLazy
    open val deviceManagementRepo: DeviceManagementRepository by deviceManagementRepoLazy
    open val consentManagementRepo: EHealthIdConsentManagementRepository by consentManagementRepoLazy
    val logoutUseCase: EHealthIdLogoutUseCase by logoutUseCaseLazy
    val resetUseCase: EHealthIdResetLocalDataUseCase by resetUseCaseLazy
    val egkErrorPresentationMapper: CommonErrorPresentationMapper by egkErrorPresentationMapperLazy
    val consentRepo: ConsentRepository by consentRepoLazy
    open val forcedUpdateRepo: ForcedUpdateRepository by forcedUpdateRepoLazy
    open val deviceSecretRepo: DeviceSecretRepository by deviceSecretRepoLazy
    val nfcProvider: NfcProvider by nfcProviderLazy
    val eIDService: EIDService by eIDServiceLazy
    val eID: EID by eIDLazy

    /**
     * Storage is invalidated before the inactivity handler is created, so the handler starts
     * against invalidated SSO state.
     */
    internal fun initDone() {
        ssoStorage.invalidate()
        // A bare read of the delegated property forces its creation. The handler is private and
        // read nowhere else in the class, so without this line it would never be built.
        ssoAppInactivityHandler // instantiate
    }

    /**
     * Each call returns a new repository. It uses the client without a session and shares the
     * cookie storage with the other repositories.
     */
    fun egkAuthRepo(): EHealthIdChallengeRepository =
        EHealthIdChallengeRepository(noSessionClient, cookieRepo.storage)

    /**
     * Callers get the interface type, so the HTTP implementation can change without touching them.
     */
    fun authHistoryRepository(): AuthHistoryRepository {
        return httpAuthHistoryRepository()
    }

    /**
     * Unlike egkAuthRepo, this uses the session client.
     */
    private fun httpAuthHistoryRepository(): HttpAuthHistoryRepository {
        return HttpAuthHistoryRepository(sessionClient, environment, cookieRepo.storage)
    }

    /**
     * The caller picks the client, either with or without a session. Cookie storage is always the
     * shared one.
     */
    fun emailRepo(client: HttpClient): EHealthIdEmailRepository =
        HttpEHealthIdEmailRepository(client, cookieRepo.storage)

    /**
     * The flows are supplied by the caller, but authRepo is the single shared instance from this
     * container.
     */
    fun eIDSessionFetcher(
        insuranceNumberFlow: InsuranceNumberFlow,
        vsnrFlow: VsnrFlow,
        emailFlow: EmailFlow,
        loadingNavigator: LoadingNavigator,
    ): EIDSessionFetcher =
        DefaultEIDSessionFetcher(
            authRepo, insuranceNumberFlow, vsnrFlow, emailFlow, loadingNavigator,
        )

    /**
     * The use case is new per call, but it writes to the shared storageRepo.
     */
    fun closeAuthUseCase(
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
    ): CloseAuthUseCase =
        CloseAuthUseCaseImpl(
            closeAuthConfirmationNavigator = closeAuthConfirmationNavigator,
            storage = storageRepo,
            closeAction = closeAction
        )

    /**
     * The error handler is built here from the same savedState and errorNavigator that the flow
     * itself gets, so both act on one saved state.
     */
    fun authFlow(
        savedState: EHealthIdFlowSavedState,
        authNavigator: AuthNavigator,
        errorNavigator: ErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
        startupChecksFlow: EHealthIdStartupChecksFlow,
        userRegistrationFlow: UserRegistrationFlow,
        deviceRegistrationFlow: DeviceRegistrationFlow,
        loginFlow: LoginFlow,
        closeAuthUseCase: CloseAuthUseCase,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
    ): EHealthIdAuthFlow =
        DefaultEHealthIdAuthFlow(
            errorHandler = errorHandler(
                savedState = savedState,
                errorNavigator = errorNavigator,
                eHealthIdErrorNavigator = eHealthIdErrorNavigator,
                insuranceContactNavigator = insuranceContactNavigator,
            ),
            savedState = savedState,
            authNavigator = authNavigator,
            errorNavigator = errorNavigator,
            userRegistrationFlow = userRegistrationFlow,
            deviceRegistrationFlow = deviceRegistrationFlow,
            loginFlow = loginFlow,
            storage = storageRepo,
            cookieRepo = cookieRepo,
            closeAuthUseCase = closeAuthUseCase,
            startupChecksFlow = startupChecksFlow,
            consentRepo = consentRepo,
            config = config,
            handlePushNotificationsUseCase = handlePushNotificationsUseCase,
        )

    /**
     * A new handler on each call, but resetUseCase and logoutUseCase are the shared instances, so
     * resets and logouts from any handler act on the same data.
     */
    fun errorHandler(
        savedState: EHealthIdFlowSavedState,
        errorNavigator: ErrorNavigator,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
    ) =
        EHealthIdErrorHandler(
            resetUseCase = resetUseCase,
            flowSavedState = savedState,
            logoutUseCase = logoutUseCase,
            errorNavigator = errorNavigator,
            eHealthIdErrorNavigator = eHealthIdErrorNavigator,
            insuranceContactNavigator = insuranceContactNavigator
        )

    /**
     * The nfcProvider parameter shadows the property of the same name, so the provider passed in
     * is used, not this.nfcProvider. Test mode always comes from config and cannot be set per
     * call.
     */
    fun startupChecksFlow(
        savedState: EHealthIdFlowSavedState,
        nfcProvider: NfcProvider,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        hardeningNavigator: HardeningNavigator,
        loadingNavigator: LoadingNavigator,
        hardeningRepo: HardeningRepository,
        closeAuthUseCase: CloseAuthUseCase,
    ): EHealthIdStartupChecksFlow = DefaultStartupChecksFlow(
        testModeEnabled = config.isTestModeEnabled,
        hardeningRepository = hardeningRepo,
        hardeningNavigator = hardeningNavigator,
        flowSavedState = savedState,
        closeAuthUseCase = closeAuthUseCase,
        forcedUpdateRepo = forcedUpdateRepo,
        nfcProvider = nfcProvider,
        loadingNavigator = loadingNavigator,
        nfcNotSupportedNavigator = nfcNotSupportedNavigator,
        versionCheckNavigator = versionCheckNavigator
    )

    /**
     * A new handler per call. Only the navigators vary between callers, and closeAction is always
     * the shared one.
     */
    fun emailExceptionHandler(
        loadingNavigator: LoadingNavigator,
        userMismatchNavigator: UserMismatchNavigator
    ): EmailExceptionHandler = DefaultEmailExceptionHandler(
        loadingNavigator = loadingNavigator,
        userMismatchNavigator = userMismatchNavigator,
        closeAction = closeAction
    )
}
