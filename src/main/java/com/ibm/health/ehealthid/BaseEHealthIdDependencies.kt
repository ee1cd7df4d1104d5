/*
 * Acts as the eHealth ID module's dependency container. The constructor takes the configuration
 * plus lazily supplied key store and preferences. Private *Lazy fields describe how each client,
 * repository and service is built, and delegated properties expose them, so each is created on
 * first read and then reused. Most of these pieces read one another through their getters, so a
 * subclass override of an open property reaches every collaborator built from it. The factory
 * functions below build new flows on every call from caller-supplied navigators plus these shared
 * pieces; the default* and renewAccessFlow builders wire a whole graph of sub flows around one
 * EHealthIdFlowSavedState. A pending-authentications stream fetches only while the app is in the
 * foreground and logged in, subclasses must supply biometryRepository(), and initDone() resets SSO
 * storage and creates the inactivity handler.
 */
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
import com.ibm.health.common.eid.EIDService
import com.ibm.health.common.ui.navigation.CommonErrorPresentationMapper
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.CloseAction as closeAction
import com.ibm.health.common.utils.KvnrProvider
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.EHealthIdBiometryRepository
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.core.PendingAuthenticationsRepository
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.RunningStepupsRepository
import com.ibm.health.ehealthid.core.authhistory.HttpAuthHistoryRepository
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
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrRepository
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrStatusRepository
import com.ibm.health.ehealthid.core.sso.EHealthIdSsoRepository
import com.ibm.health.ehealthid.core.sso.EHealthIdSsoStorage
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
import com.ibm.health.common.smartcard.SmartCardDependencies
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalFlow
import com.ibm.health.ehealthid.ui.AskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.DefaultDeviceRegistrationFlow
import com.ibm.health.ehealthid.ui.DefaultEHealthIdDeeplinkAuthFlow
import com.ibm.health.ehealthid.ui.DefaultEHealthIdParAuthFlow
import com.ibm.health.ehealthid.ui.DefaultEHealthIdParFlow
import com.ibm.health.ehealthid.ui.DefaultUserRegistrationFlow
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.EHealthIdCommonFlow
import com.ibm.health.ehealthid.ui.EHealthIdDeeplinkAuthFlow
import com.ibm.health.ehealthid.ui.EHealthIdIdentificationFlow
import com.ibm.health.ehealthid.ui.EHealthIdParAuthFlow
import com.ibm.health.ehealthid.ui.EHealthIdParFlow
import com.ibm.health.ehealthid.ui.FidoAuthFlow
import com.ibm.health.ehealthid.ui.IdentificationCheckFlow
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForDeviceRegistration
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForUserRegistration
import com.ibm.health.ehealthid.ui.ReEntranceFlow
import com.ibm.health.ehealthid.ui.TimeoutHandler
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.consents.ConsentFlow
import com.ibm.health.ehealthid.ui.eid.DefaultEIDFlow
import com.ibm.health.ehealthid.ui.eid.EIDFlow
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.renewaccess.ResetDeviceFlow
import com.ibm.health.ehealthid.ui.stepup.DefaultStepUpFlow
import com.ibm.health.ehealthid.ui.stepup.StepUpFlow
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.egk.Egk
import com.ibm.health.common.egk.ui.DefaultEgkScreenFlow
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.egk.ui.EgkNavigator
import com.ibm.health.ehealthid.core.AlviEHealthIdChallengeHandler
import com.ibm.health.ehealthid.core.EgkEHealthIdChallengeHandler
import com.ibm.health.ehealthid.core.auth.DefaultStoreClientNameRepository
import com.ibm.health.ehealthid.core.auth.StoreClientNameRepository
import com.ibm.health.ehealthid.core.deviceinfo.DefaultLocalDeviceInformationRepository
import com.ibm.health.ehealthid.core.deviceinfo.LocalDeviceInformationRepository
import com.ibm.health.ehealthid.core.pushnotification.ShouldShowPushNotificationUseCase
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalNavigator
import com.ibm.health.ehealthid.ui.AvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.DefaultLoginFlow
import com.ibm.health.ehealthid.ui.DefaultPendingAuthenticationsFlow
import com.ibm.health.ehealthid.ui.DefaultPushNotificationFlow
import com.ibm.health.ehealthid.ui.FidoAuthFlowNavigator
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationNavigator
import com.ibm.health.ehealthid.ui.GetInTouchNavigator
import com.ibm.health.ehealthid.ui.IdentificationCheckNavigator
import com.ibm.health.ehealthid.ui.LoginNavigator
import com.ibm.health.ehealthid.ui.PendingAuthenticationsFlow
import com.ibm.health.ehealthid.ui.PendingAuthenticationsNavigator
import com.ibm.health.ehealthid.ui.PushNotificationFlow
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.egk.DefaultEHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.DefaultEIDActionRepository
import com.ibm.health.ehealthid.ui.eid.EIDActionRepository
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessFlow
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrFlow
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator
import com.ibm.health.ehealthidpar.core.EHealthIdParEnvironment
import com.ibm.health.ehealthid.core.auth.broker.BrokerActionFlow
import com.ibm.health.ehealthid.core.auth.broker.DefaultBrokerActionFlow
import com.ibm.health.ehealthid.core.email.BaseEmailExceptionHandler
import com.ibm.health.ehealthid.ui.AskScopeConsentFlow
import com.ibm.health.ehealthid.ui.ChangeDefaultLoginOptionFlow
import com.ibm.health.ehealthid.ui.ChangeDefaultLoginOptionNavigator
import com.ibm.health.ehealthid.ui.DefaultAskScopeConsentFlow
import com.ibm.health.ehealthid.ui.DefaultChangeDefaultLoginOptionFlow
import com.ibm.health.ehealthid.ui.DefaultIdentificationCheckFlow
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationFlow
import com.ibm.health.ehealthid.ui.consents.ConsentNavigator
import com.ibm.health.ehealthid.ui.consents.DefaultConsentFlow
import com.ibm.health.ehealthid.ui.email.ChangeEmailFlow
import com.ibm.health.ehealthid.ui.email.ChangeEmailNavigator
import com.ibm.health.ehealthid.ui.email.DefaultChangeEmailFlow
import com.ibm.health.ehealthid.ui.email.DefaultEmailFlow
import com.ibm.health.ehealthid.ui.insurancenumber.DefaultInsuranceNumberFlow
import com.ibm.health.ehealthid.ui.tanstepup.TanStepUpFlow
import com.ibm.health.ehealthid.ui.vsnr.DefaultVsnrFlow
import com.ibm.health.ehealthid.ui.account.DeleteEHealthIdFlow
import com.ibm.health.ehealthid.ui.account.DeleteEHealthIdNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.DefaultAsyncIdentificationFlow
import com.ibm.health.ehealthid.ui.consentmanagement.DefaultEHealthIdConsentManagementFlow
import com.ibm.health.ehealthid.ui.consentmanagement.EHealthIdConsentManagementFlow
import com.ibm.health.ehealthid.ui.consentmanagement.EHealthIdConsentManagementNavigator
import com.ibm.health.ehealthid.ui.devicemanagement.DefaultDeviceManagementFlow
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementFlow
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementNavigator
import kotlinx.coroutines.flow.StateFlow
import com.ibm.health.ehealthid.ui.consents.RegistrationConsentNavigator
import com.ibm.health.ehealthid.ui.ChangePinFlow
import com.ibm.health.ehealthid.ui.ChangePinNavigator
import com.ibm.health.ehealthid.ui.DefaultChangePinFlow
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForChangePin
import com.ibm.health.ehealthid.ui.DefaultAskGematikUsageApprovalFlow
import com.ibm.health.ehealthid.ui.renewaccess.DefaultRenewAccessFlow
import com.ibm.health.ehealthid.ui.requirekvnr.DefaultRequireKvnrFlow
import com.ibm.health.ehealthid.ui.requirekvnr.RequireKvnrFlow
import com.ibm.health.ehealthid.ui.requirekvnr.RequireKvnrNavigator


/**
 * Key store and preferences arrive as Lazy values and are resolved only through the keyStore and
 * preferences properties, so neither is created until some collaborator reads it. The suppressions
 * cover the long navigator parameter lists of the factory functions below.
 */
@Suppress("UnusedPrivateMember", "LongParameterList")
abstract class BaseEHealthIdDependencies(
    val config: EHealthIdConfig,
    private val keyStoreLazy: Lazy<KeyStore>,
    private val preferencesLazy: Lazy<Preferences>,
) {
    /**
     * Kept lazy so MainScope(), which runs on the main dispatcher, is created only when something
     * first reads mainScope. The CoroutineName is added to the scope's context, so every coroutine
     * started in it carries that name.
     */
    private val mainScopeLazy = lazy {
        MainScope() + CoroutineName("EHealthIdMainScope")
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block runs after
     * mainScopeLazy but before every field declared below it, including the other *Lazy fields and
     * all delegated properties. Anything reached from here that reads those fields during
     * construction would find them still null.
     */
    init {
        // Touches the eGK challenge mapper so that it is initialized together with the dependencies.
        egkChallengeMapper
    }

    /**
     * Built from config alone. Many HTTP repositories below take their URLs from this single
     * instance, for example the pending-authentications, change-email and forced-update endpoints.
     */
    private val environmentLazy = lazy {
        EHealthIdEnvironment(config)
    }
    /**
     * Takes the preferences object held by the module-level eHealthIdParCoreDeps, so parPrefs is
     * that module's instance and is not derived from this class's preferences property.
     */
    private val parPrefsLazy = lazy {
        eHealthIdParCoreDeps.preferences
    }
    /**
     * The resolver factory on config is called once; the eID object and every DefaultEIDFlow reuse
     * the result.
     */
    private val uiStringResolverLazy = lazy {
        config.uiStringResolver()
    }
    /**
     * The property type is nullable, so config may return null here; insuranceNumberFlow hands the
     * value through unchanged.
     */
    private val preLoginKvnrProviderLazy = lazy {
        config.preLoginKvnrProvider()
    }
    /**
     * One CookieRepository exists per dependency object. Its storage is handed to nearly every
     * HTTP repository below, so they all read and write one shared cookie storage.
     */
    private val cookieRepoLazy = lazy {
        CookieRepository()
    }
    /**
     * Chooses the implementation once, on first read. When config.isBiometryAllowed() is false,
     * the abstract biometryRepository() is never called and a
     * DisallowedEHealthIdBiometryRepository is used instead. The choice is cached, so a later
     * change to the config flag has no effect on this instance.
     */
    private val biometryRepoLazy = lazy {
        if (config.isBiometryAllowed()) {
            biometryRepository()
        } else {
            DisallowedEHealthIdBiometryRepository()
        }
    }
    /**
     * Binds the manager to the PAR module's shared auth state and to config.isPkv. Within this
     * class, resetDeviceFlow is its only consumer.
     */
    private val acrLevelManagerLazy = lazy {
        DefaultAcrLevelManager(
            authStateRepo = eHealthIdParDeps.authStateRepo,
            isPkv = config.isPkv,
        )
    }
    /**
     * Reads storageRepo, fidoOperations, biometryRepo, sessionClient and environment through their
     * getters. The first use of fidoFilter therefore also builds any of those that do not exist
     * yet, together with their own inputs. The same filter is shared by the registration, login,
     * re-entrance and change-login-option flows.
     */
    private val fidoFilterLazy = lazy {
        FidoFilter(
            storageRepo = storageRepo,
            fidoOperations = fidoOperations,
            biometryRepo = biometryRepo,
            sessionHttpClient = sessionClient,
            cookieRepo = cookieRepo,
            environment = environment,
            isPkv = config.isPkv,
        )
    }

    /**
     * Created directly rather than lazily. The same instance feeds the pending-authentications
     * derivation below, PostAuthHistoryService and every DefaultAsyncIdentificationFlow built
     * here.
     */
    private val appLifecycleState = AppLifecycleStateFlow()

    /**
     * A reactive value that starts as null and is recomputed on the main dispatcher while it has
     * subscribers. It reruns whenever either state it reads with get() changes: the app lifecycle
     * or the PAR login state. The trailing filterNotNull means collectors see only successfully
     * loaded lists, never the initial null or the null from a skipped or failed load.
     */
    val pendingAuthenticationsEvents: Flow<List<PendingAuthentication>> = derivedWhileSubscribed(
        null,
        dispatcher = dispatchers.main,
    ) {
        // Fetches only when both conditions hold. Moving to the background or logging out yields
        // null, which is filtered out, so nothing new is emitted. Returning to Foreground while
        // still LoggedIn reruns the block and fetches again.
        if (get(appLifecycleState) == AppLifecycleState.Foreground &&
            get(eHealthIdParDeps.authStateRepo.loginState) is EHealthIdAuthState.LoggedIn
        ) {
            try {
                // The request is wrapped in retry with a limit of MaxRetries(2); the catch below
                // sees an error only after that retry gives up.
                retry(MaxRetries(2)) {
                    pendingAuthenticationsRepo.getPendingAuthentications()
                }
            } catch (e: Throwable) {
                // Errors that isFatal classifies as fatal are rethrown, so they still end the
                // derivation. Every other failure turns into null and is dropped by filterNotNull.
                if (e.isFatal()) throw e
                null
            }
        } else {
            // With the app not in Foreground or no LoggedIn state, no request is made at all.
            null
        }
    }.filterNotNull()

    /**
     * Both HTTP clients are taken from the module-level eHealthIdParDeps. The KVNR client below is
     * derived from this one through config {}.
     */
    private val noSessionClientLazy = lazy {
        eHealthIdParDeps.noSessionClient
    }
    /**
     * Device management, consent management, pending authentications, device secret, running
     * step-ups, KVNR status, auth history and FidoFilter all use this client.
     */
    private val sessionClientLazy = lazy {
        eHealthIdParDeps.sessionClient
    }

    /**
     * Reads the open preferences property, so a subclass that overrides preferences also changes
     * what backs this repository.
     */
    private val storageRepoLazy = lazy {
        DefaultEHealthIdStorageRepository(
            preferences = preferences,
        )
    }
    /**
     * Bound to the key store. initDone() calls invalidate() on it, and the reset use case and
     * timeout handlers receive this same instance.
     */
    private val ssoStorageLazy = lazy {
        DefaultEHealthIdSsoStorage(keyStore)
    }
    /**
     * Uses the no-session client together with the shared cookie storage.
     */
    private val ssoRepoLazy = lazy {
        DefaultEHealthIdSsoRepository(
            sessionClient = noSessionClient,
            cookiesStorage = cookieRepo.storage
        )
    }
    /**
     * Combines key store, SSO storage and SSO repository. It is private, and is handed only to the
     * registration flows, the common flow and the login flow.
     */
    private val ssoManagerLazy = lazy {
        SsoManager(
            keyStore = keyStore,
            ssoStorage = ssoStorage,
            ssoRepo = ssoRepo
        )
    }
    /**
     * Listens to config.userInteractionEvents and runs in mainScope, so creating it also creates
     * the main scope. No member other than initDone() reads this handler.
     */
    private val ssoAppInactivityHandlerLazy = lazy {
        SsoAppInactivityHandler(
            ssoStorage = ssoStorage,
            userInteractionFlow = config.userInteractionEvents,
            scope = mainScope
        )
    }
    /**
     * Both digit bounds are 6, so the permitted length is a single value; allowing other lengths
     * means changing both numbers.
     */
    private val fidoPinSecureValidatorLazy = lazy {
        DefaultPinSecureValidator(
            minimumDigits = 6,
            maximumDigits = 6
        )
    }
    /**
     * Both URLs come from environment. The next-action URL is also passed separately to
     * DefaultPendingAuthenticationsFlow, and the two agree because both read
     * environment.pendingAuthenticationsNextActionUrl.
     */
    private val pendingAuthenticationsRepoLazy = lazy {
        HttpPendingAuthenticationsRepository(
            client = sessionClient,
            cookiesStorage = cookieRepo.storage,
            pendingAuthenticationsUrl = environment.pendingAuthenticationsUrl,
            nextActionUrl = environment.pendingAuthenticationsNextActionUrl
        )
    }
    /**
     * Builds its own HttpAuthHistoryRepository through httpAuthHistoryRepository(); the cast only
     * widens it to the interface. This instance is separate from the ones that
     * authHistoryRepository() returns, because each call there creates a new repository.
     */
    private val postAuthHistoryServiceLazy = lazy {
        PostAuthHistoryService(
            scope = mainScope,
            preferences = preferences,
            fidoRepo = fidoOperations,
            authStateRepo = eHealthIdParDeps.authStateRepo,
            authHistoryRepository = httpAuthHistoryRepository() as AuthHistoryRepository,
            appLifecycleState = appLifecycleState
        )
    }
    /**
     * Uses the no-session client, the shared cookie storage and the PAR auth state. Nearly every
     * flow built below receives this same repository through the open authRepo getter.
     */
    private val authRepoLazy = lazy {
        HttpEHealthIdAuthRepository(
            noSessionClient = noSessionClient,
            environment = environment,
            cookiesStorage = cookieRepo.storage,
            authStateRepo = eHealthIdParDeps.authStateRepo,
            isPkv = config.isPkv,
        )
    }
    /**
     * PKV configurations get a server-backed repository, and all others get an
     * EmptyRunningStepupsRepository. This branch takes its environment from eHealthIdDeps, not
     * from this instance's environment property, so an override of environment here does not reach
     * it.
     */
    private val runningStepUpsRepoLazy = lazy {
        if (config.isPkv) {
            DefaultRunningStepupsRepository(
                sessionClient = sessionClient,
                cookiesStorage = cookieRepo.storage,
                environment = eHealthIdDeps.environment,
            )
        } else {
            EmptyRunningStepupsRepository()
        }
    }
    /**
     * Wraps the PAR repository from eHealthIdParDeps. Its only consumer is the KVNR session
     * delegate below.
     */
    private val kvnrAuthRepositoryLazy = lazy {
        KvnrAuthRepository(
            parRepo = eHealthIdParDeps.parRepo
        )
    }
    /**
     * The first argument is null. The delegate receives the KVNR auth repository and the
     * companion-level SessionDelegate.featureReAuthMutex, so it shares that one mutex object with
     * every other delegate given it.
     */
    private val kvnrSessionDelegateLazy = lazy {
        SimpleSessionDelegate(
            null,
            kvnrAuthRepository,
            SessionDelegate.featureReAuthMutex,
        )
    }
    /**
     * Ktor's HttpClient.config creates a new client that copies noSessionClient's configuration
     * and applies this block on top. The base client itself stays unchanged.
     */
    private val kvnrSessionClientLazy = lazy {
        noSessionClient.config {
            // The check runs when the lazy is first read, which happens when kvnrOrderRepo is
            // first used by requestKvnrFlow or requireKvnrFlow. An empty or whitespace-only
            // kvnrBaseUrl throws IllegalStateException there. A Kotlin lazy whose initializer
            // throws stays uninitialised, so the next read runs the check again.
            if (config.kvnrBaseUrl.isBlank()) {
                error("Ordering kvnrs only possible with a valid url.")
            }
            // OAuth for this client goes through the KVNR session delegate built above.
            installOAuth(kvnrSessionDelegate)
            // With expectSuccess set, Ktor throws for responses outside the 2xx range instead of
            // returning them, so KVNR callers receive failures as exceptions.
            expectSuccess = true
            // Requests with relative URLs are resolved against kvnrBaseUrl, which the check above
            // has confirmed is not blank.
            defaultRequest {
                url(config.kvnrBaseUrl)
            }
            // In kotlinx.serialization, explicitNulls = false leaves null properties out of
            // encoded JSON and decodes absent fields as null for nullable properties.
            installJson {
                explicitNulls = false
            }
        }
    }
    /**
     * The only reader of kvnrSessionClient in this class, so the first read of kvnrOrderRepo is
     * what triggers the base URL check.
     */
    private val kvnrOrderRepoLazy = lazy {
        HttpRequestKvnrRepository(
            sessionClient = kvnrSessionClient
        )
    }
    /**
     * Status queries go over the regular session client with the environment's URLs, not over the
     * KVNR client.
     */
    private val kvnrStatusRepoLazy = lazy {
        HttpRequestKvnrStatusRepository(
            sessionClient = sessionClient,
            environment = environment
        )
    }
    /**
     * Calls storeClientNameRepository() once, when this lazy first runs, so the preparation flow
     * keeps one repository even though that function creates a new one per call.
     */
    private val authPreparationFlowLazy = lazy {
        EHealthIdAuthPreparationFlow(
            authRepo = authRepo,
            storeClientNameRepository = storeClientNameRepository(),
            environment = environment
        )
    }
    /**
     * config.fidoAuthRepo() is called once here. authRepo and storageRepo are read through their
     * open getters, so subclass overrides reach FidoOperations.
     */
    private val fidoOperationsLazy = lazy {
        FidoOperations(
            fidoAuthRepo = config.fidoAuthRepo(),
            authRepo = authRepo,
            storageRepo = storageRepo,
        )
    }
    /**
     * Uses the no-session client plus the shared cookie storage.
     */
    private val asyncIdentRepoLazy = lazy {
        HttpAsyncIdentificationRepository(
            client = noSessionClient,
            cookiesStorage = cookieRepo.storage
        )
    }
    /**
     * Shares the one FidoOperations instance with FidoFilter, the login flows and the
     * device-information repositories.
     */
    private val deviceManagementRepoLazy = lazy {
        HttpDeviceManagementRepository(
            sessionClient = sessionClient,
            environment = environment,
            cookiesStorage = cookieRepo.storage,
            fidoOperations = fidoOperations
        )
    }
    /**
     * Reads consentRepo, which is declared further down. This works because the lazy body runs
     * only on first read, after construction has initialised every field.
     */
    private val consentManagementRepoLazy = lazy {
        HttpEHealthIdConsentManagementRepository(
            sessionClient = sessionClient,
            environment = environment,
            cookiesStorage = cookieRepo.storage,
            consentRepository = consentRepo
        )
    }
    /**
     * Combines auth state, device management, auth, cookies, consents and running step-ups. The
     * PAR configuration is read from eHealthIdParDeps.environment.config when the lazy first runs.
     */
    private val logoutUseCaseLazy = lazy {
        EHealthIdLogoutUseCase(
            authStateRepo = eHealthIdParDeps.authStateRepo,
            deviceManagementRepo = deviceManagementRepo,
            authRepo = authRepo,
            cookieRepo = cookieRepo,
            consentRepo = consentRepo,
            parConfig = eHealthIdParDeps.environment.config,
            runningStepupsRepo = runningStepUpsRepo,
        )
    }
    /**
     * Composes the logout use case with the local stores: storage, FIDO, auth history, SSO storage
     * and PAR preferences. It reads eHealthIdParCoreDeps.preferences directly rather than going
     * through the parPrefs property.
     */
    private val resetUseCaseLazy = lazy {
        EHealthIdResetLocalDataUseCase(
            logoutUseCase = logoutUseCase,
            storageRepo = storageRepo,
            fidoOperations = fidoOperations,
            postAuthHistoryService = postAuthHistoryService,
            ssoStorage = ssoStorage,
            parPrefs = eHealthIdParCoreDeps.preferences,
        )
    }
    /**
     * One mapper is shared by every egkFlow built from this object.
     */
    private val egkErrorPresentationMapperLazy = lazy {
        DefaultEgkErrorPresentationMapper()
    }
    /**
     * Uses the no-session client. The auth flow, eID flows, consent flows, logout use case and
     * consent-management repository all share this instance.
     */
    private val consentRepoLazy = lazy {
        HttpConsentRepository(
            httpClient = noSessionClient
        )
    }
    /**
     * Uses the no-session client and the environment. It is read by every startupChecksFlow.
     */
    private val forcedUpdateRepoLazy = lazy {
        HttpForcedUpdateRepository(
            noSessionClient = noSessionClient,
            environment = environment
        )
    }
    /**
     * Uses the session client, the environment and storageRepo; the open property lets a subclass
     * replace it.
     */
    private val deviceSecretRepoLazy = lazy {
        HttpDeviceSecretRepository(
            sessionClient = sessionClient,
            environment = environment,
            storageRepo = storageRepo
        )
    }
    /**
     * config.nfcProvider() is called once; the eID, startup and identification flows share the
     * result.
     */
    private val nfcProviderLazy = lazy {
        config.nfcProvider()
    }
    /**
     * config.eIDService() is called once; eID is the consumer here.
     */
    private val eIDServiceLazy = lazy {
        config.eIDService()
    }
    /**
     * A plain field built during construction. It holds only string ids, which EID uses for its
     * ready, in-progress, failure and success texts.
     */
    private val eIDStringsConfig = EIDStringsConfig(
        readyToScanText = EHealthIdStringId.card_eid_ready_to_scan_text,
        scanIsInProgressText = EHealthIdStringId.card_eid_scan_is_in_progress_text,
        scanFailedUnknownText = EHealthIdStringId.card_eid_scan_failed_unknown_text,
        identificationWasSuccessfulText = EHealthIdStringId.card_eid_identification_was_successful,
        pinChangeSuccessfulText = EHealthIdStringId.card_eid_identification_pin_change_successful,
    )
    /**
     * Reading eID creates eIDService and uiStringResolver if needed. It also takes
     * smartCardDeps.state.status from the shared smart card dependencies at that moment.
     */
    private val eidLazy = lazy {
        EID(
            eIDService = eIDService,
            uiStringResolver = uiStringResolver,
            stringsConfig = eIDStringsConfig,
            smartCardStatus = smartCardDeps.state.status
        )
    }

    /**
     * The defaults are wrapped in lazy, so a KeyStore and the default preferences are created only
     * when first read.
     */
    constructor(config: EHealthIdConfig) : this(
        config,
        lazy { KeyStore() },
        lazy { defaultPreferences() },
    )

    /**
     * These delegated properties must stay below the *Lazy fields. Each hidden delegate field is
     * initialised in declaration order with the Lazy it names, so moving one above its Lazy would
     * store null and fail on first read.
     */
    val mainScope: CoroutineScope by mainScopeLazy
    val environment: EHealthIdEnvironment by environmentLazy
    val parPrefs: EHealthIdParPreferences by parPrefsLazy
    val uiStringResolver: UiStringResolver by uiStringResolverLazy
    val preLoginKvnrProvider: KvnrProvider? by preLoginKvnrProviderLazy
    val cookieRepo: CookieRepository by cookieRepoLazy
    val biometryRepo: EHealthIdBiometryRepository by biometryRepoLazy
    val acrLevelManager: AcrLevelManager by acrLevelManagerLazy
    val fidoFilter: FidoFilter by fidoFilterLazy

    /**
     * Open, so a subclass can supply other clients. Everything in this class reads them through
     * these getters, so such an override reaches all repositories built afterwards.
     */
    open val noSessionClient: HttpClient by noSessionClientLazy
    open val sessionClient: HttpClient by sessionClientLazy

    /**
     * Private and not open. SSO storage and the SSO manager are the only readers of the key store.
     */
    private val keyStore: KeyStore by keyStoreLazy
    /**
     * Open. storageRepo, the push-notification use case and PostAuthHistoryService read it through
     * this getter.
     */
    open val preferences: Preferences by preferencesLazy
    open val storageRepo: EHealthIdStorageRepository by storageRepoLazy
    val ssoStorage: EHealthIdSsoStorage by ssoStorageLazy
    val ssoRepo: EHealthIdSsoRepository by ssoRepoLazy
    /**
     * Private, and reached only through the flows that this class passes it to.
     */
    private val ssoManager: SsoManager by ssoManagerLazy
    /**
     * Private and never read outside initDone(), which is where it gets created.
     */
    private val ssoAppInactivityHandler: SsoAppInactivityHandler by ssoAppInactivityHandlerLazy
    val fidoPinSecureValidator: PinSecureValidator by fidoPinSecureValidatorLazy
    val pendingAuthenticationsRepo: PendingAuthenticationsRepository by pendingAuthenticationsRepoLazy
    val postAuthHistoryService: PostAuthHistoryService by postAuthHistoryServiceLazy
    open val authRepo: EHealthIdAuthRepository by authRepoLazy
    /**
     * The PKV-dependent repository chosen in runningStepUpsRepoLazy. The step-up and logout flows
     * receive it.
     */
    open val runningStepUpsRepo: RunningStepupsRepository by runningStepUpsRepoLazy
    private val kvnrAuthRepository: KvnrAuthRepository by kvnrAuthRepositoryLazy
    private val kvnrSessionDelegate: SessionDelegate by kvnrSessionDelegateLazy
    /**
     * Reading this property throws when config.kvnrBaseUrl is blank, because of the check in
     * kvnrSessionClientLazy.
     */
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
    /**
     * Exposed as the common mapper interface, although it is built as the eGK-specific default
     * mapper.
     */
    val egkErrorPresentationMapper: CommonErrorPresentationMapper by egkErrorPresentationMapperLazy
    val consentRepo: ConsentRepository by consentRepoLazy
    open val forcedUpdateRepo: ForcedUpdateRepository by forcedUpdateRepoLazy
    open val deviceSecretRepo: DeviceSecretRepository by deviceSecretRepoLazy
    val nfcProvider: NfcProvider by nfcProviderLazy
    val eIDService: EIDService by eIDServiceLazy
    /**
     * The first read builds EID with the string ids configured in eIDStringsConfig.
     */
    val eID: EID by eidLazy

    /**
     * Invalidates SSO storage first and only then creates the inactivity handler, so the handler
     * starts on invalidated storage. No other member reads the handler, so this call is what
     * creates it.
     */
    internal fun initDone() {
        ssoStorage.invalidate()
        ssoAppInactivityHandler // instantiate
    }

    /**
     * Returns a new repository on every call; challengeFlow calls it once for each flow it builds.
     */
    fun egkAuthRepo(): EHealthIdChallengeRepository =
        EHealthIdChallengeRepository(noSessionClient, cookieRepo.storage)

    /**
     * Creates a new HTTP repository on every call, separate from the one held by
     * PostAuthHistoryService.
     */
    fun authHistoryRepository(): AuthHistoryRepository {
        return httpAuthHistoryRepository()
    }

    /**
     * Builds the repository on the session client with the environment's URLs and the shared
     * cookie storage.
     */
    private fun httpAuthHistoryRepository(): HttpAuthHistoryRepository {
        return HttpAuthHistoryRepository(sessionClient, environment, cookieRepo.storage)
    }

    /**
     * The caller chooses the client. emailFlow passes noSessionClient, while changeEmailFlow
     * passes sessionClient.
     */
    fun emailRepo(client: HttpClient): EHealthIdEmailRepository =
        HttpEHealthIdEmailRepository(client, cookieRepo.storage)

    /**
     * The arguments are positional, so DefaultEIDSessionFetcher's parameter order must match auth
     * repository, insurance-number flow, VSNR flow, email flow and loading navigator.
     */
    internal fun eIDSessionFetcher(
        insuranceNumberFlow: InsuranceNumberFlow,
        vsnrFlow: VsnrFlow,
        emailFlow: EmailFlow,
        loadingNavigator: LoadingNavigator,
    ): EIDSessionFetcher =
        DefaultEIDSessionFetcher(
            authRepo, insuranceNumberFlow, vsnrFlow, emailFlow, loadingNavigator,
        )

    /**
     * Creates a new use case on every call. Builders such as defaultLoginFlow create one and pass
     * that same instance to several sub flows so that they share it.
     */
    fun closeAuthUseCase(
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
    ): CloseAuthUseCase =
        CloseAuthUseCaseImpl(
            closeAuthConfirmationNavigator = closeAuthConfirmationNavigator,
            storageRepo = storageRepo,
            closeAction = closeAction
        )

    /**
     * Builds its own EHealthIdErrorHandler from the same savedState and navigators, so the auth
     * flow and its error handler work on one saved state.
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
            storageRepo = storageRepo,
            cookieRepo = cookieRepo,
            closeAuthUseCase = closeAuthUseCase,
            startupChecksFlow = startupChecksFlow,
            consentRepo = consentRepo,
            config = config,
            handlePushNotificationsUseCase = handlePushNotificationsUseCase,
        )

    /**
     * Creates a new handler on every call, wired to the shared reset and logout use cases.
     */
    fun errorHandler(
        savedState: EHealthIdFlowSavedState,
        errorNavigator: ErrorNavigator,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
    ) =
        EHealthIdErrorHandler(
            resetUseCase = resetUseCase,
            savedState = savedState,
            logoutUseCase = logoutUseCase,
            errorNavigator = errorNavigator,
            eHealthIdErrorNavigator = eHealthIdErrorNavigator,
            insuranceContactNavigator = insuranceContactNavigator
        )

    /**
     * config.isTestModeEnabled() is read once, when the flow is built, so a later change to the
     * flag reaches only flows built after it.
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
        isTestModeEnabled = config.isTestModeEnabled(),
        hardeningRepo = hardeningRepo,
        hardeningNavigator = hardeningNavigator,
        savedState = savedState,
        closeAuthUseCase = closeAuthUseCase,
        forcedUpdateRepo = forcedUpdateRepo,
        nfcProvider = nfcProvider,
        loadingNavigator = loadingNavigator,
        nfcNotSupportedNavigator = nfcNotSupportedNavigator,
        versionCheckNavigator = versionCheckNavigator
    )

    /**
     * closeAction is the imported CloseAction under a lowercase alias; the same value goes to
     * every flow in this class that takes a close action.
     */
    fun emailExceptionHandler(
        loadingNavigator: LoadingNavigator,
        userMismatchNavigator: UserMismatchNavigator
    ): EmailExceptionHandler = DefaultEmailExceptionHandler(
        loadingNavigator = loadingNavigator,
        navigator = userMismatchNavigator,
        closeAction = closeAction
    )

    // Builds the eHealth ID flows and handlers from the repositories and services the class provides.

    // <editor-fold desc="Flows">
    fun timeoutHandler(
        savedState: EHealthIdFlowSavedState,
        parFlow: EHealthIdParFlow,
        errorNavigator: ErrorNavigator,
        loadingNavigator: LoadingNavigator
    ): TimeoutHandler = TimeoutHandler(
        cookieRepo = cookieRepo,
        authStateRepo = eHealthIdParDeps.authStateRepo,
        parRepo = eHealthIdParDeps.parRepo,
        deviceManagementRepo = deviceManagementRepo,
        savedState = savedState,
        loadingNavigator = loadingNavigator,
        errorNavigator = errorNavigator,
        parFlow = parFlow,
        parPrefs = parPrefs,
        ssoStorage = ssoStorage,
    )

    /**
     * Pairs the given startup checks with the PAR repository from eHealthIdParDeps. Callers pass
     * startup checks built on the same savedState.
     */
    fun parFlow(
        savedState: EHealthIdFlowSavedState,
        loadingNavigator: LoadingNavigator,
        startupChecksFlow: EHealthIdStartupChecksFlow
    ): EHealthIdParFlow =
        DefaultEHealthIdParFlow(
            loadingNavigator = loadingNavigator,
            flowSavedState = savedState,
            parRepo = eHealthIdParDeps.parRepo,
            startupChecksFlow = startupChecksFlow
        )

    /**
     * The PAR environment comes from eHealthIdParDeps, while the auth flow and timeout handler
     * come from the caller.
     */
    fun parAuthFlow(authFlow: EHealthIdAuthFlow, timeoutHandler: TimeoutHandler): EHealthIdParAuthFlow =
        DefaultEHealthIdParAuthFlow(
            authFlow = authFlow,
            environment = eHealthIdParDeps.environment,
            timeoutHandler = timeoutHandler
        )

    /**
     * Receives the PKV-dependent running step-ups repository and the PAR environment; the login
     * flow, timeout handler and error handler are supplied by the caller.
     */
    fun stepUpFlow(
        loginFlow: LoginFlow,
        timeoutHandler: TimeoutHandler,
        errorHandler: EHealthIdErrorHandler,
        authNavigator: AuthNavigator
    ): StepUpFlow =
        DefaultStepUpFlow(
            errorHandler = errorHandler,
            loginFlow = loginFlow,
            parEnvironment = eHealthIdParDeps.environment,
            storageRepo = storageRepo,
            runningStepupsRepo = runningStepUpsRepo,
            timeoutHandler = timeoutHandler,
            closeAction = closeAction,
            authNavigator = authNavigator,
        )

    /**
     * Each call builds a new broker action flow, push notification flow and re-entrance flow, all
     * on the given savedState. The re-entrance flow receives the device-registration variant of
     * the pin-blocked navigator.
     */
    internal fun deviceRegistrationFlow(
        savedState: EHealthIdFlowSavedState,
        fidoAuthFlow: FidoAuthFlow,
        commonFlow: EHealthIdCommonFlow,
        loadingNavigator: LoadingNavigator,
        deviceRegistrationNavigator: DeviceRegistrationNavigator,
        pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        stepUpNavigator: StepUpNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        authenticationNavigator: AuthenticationNavigator,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
        closeAuthUseCase: CloseAuthUseCase
    ): DeviceRegistrationFlow =
        DefaultDeviceRegistrationFlow(
            savedState = savedState,
            fidoFilter = fidoFilter,
            commonFlow = commonFlow,
            fidoAuthFlow = fidoAuthFlow,
            authRepo = authRepo,
            authPreparationFlow = authPreparationFlow,
            loadingNavigator = loadingNavigator,
            deviceRegistrationNavigator = deviceRegistrationNavigator,
            brokerActionFlow = brokerActionFlow(savedState, askScopeConsentNavigator,
                userRegistrationNavigator, loadingNavigator, stepUpNavigator),
            ssoManager = ssoManager,
            pushNotificationFlow = pushNotificationFlow(handlePushNotificationsUseCase),
            reEntranceFlow = reEntranceFlow(loadingNavigator, pinBlockedNavigatorForDeviceRegistration,
                authenticationNavigator, closeAuthUseCase, savedState)
        )

    /**
     * Mirrors deviceRegistrationFlow but adds the consent and email flows and the user mismatch
     * navigator. Its re-entrance flow receives the user-registration variant of the pin-blocked
     * navigator.
     */
    internal fun userRegistrationFlow(
        savedState: EHealthIdFlowSavedState,
        fidoAuthFlow: FidoAuthFlow,
        commonFlow: EHealthIdCommonFlow,
        loadingNavigator: LoadingNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        stepUpNavigator: StepUpNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        pinBlockedNavigatorForUserRegistration: PinBlockedNavigatorForUserRegistration,
        authenticationNavigator: AuthenticationNavigator,
        consentFlow: ConsentFlow,
        emailFlow: EmailFlow,
        closeAuthUseCase: CloseAuthUseCase,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase
    ): UserRegistrationFlow =
        DefaultUserRegistrationFlow(
            savedState = savedState,
            commonFlow = commonFlow,
            fidoAuthFlow = fidoAuthFlow,
            authRepo = authRepo,
            authPreparationFlow = authPreparationFlow,
            fidoFilter = fidoFilter,
            loadingNavigator = loadingNavigator,
            consentFlow = consentFlow,
            userMismatchNavigator = userMismatchNavigator,
            emailFlow = emailFlow,
            brokerActionFlow = brokerActionFlow(savedState,  askScopeConsentNavigator,
                userRegistrationNavigator, loadingNavigator, stepUpNavigator),
            ssoManager =   ssoManager,
            pushNotificationFlow = pushNotificationFlow(handlePushNotificationsUseCase),
            reEntranceFlow = reEntranceFlow(loadingNavigator, pinBlockedNavigatorForUserRegistration,
                authenticationNavigator, closeAuthUseCase, savedState)
        )

    /**
     * Only wraps an existing auth flow; no shared dependency is read here.
     */
    fun deeplinkAuthFlow(authFlow: EHealthIdAuthFlow): EHealthIdDeeplinkAuthFlow =
        DefaultEHealthIdDeeplinkAuthFlow(authFlow)

    /**
     * Builds its own error handler from the same savedState, and reads acrLevelManager, which is
     * created on first use.
     */
    fun resetDeviceFlow(
        savedState: EHealthIdFlowSavedState,
        deviceRegistrationFlow: DeviceRegistrationFlow,
        timeoutHandler: TimeoutHandler,
        errorNavigator: ErrorNavigator,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator
    ): ResetDeviceFlow =
        ResetDeviceFlow(
            deviceRegistrationFlow = deviceRegistrationFlow,
            parEnvironment = eHealthIdParDeps.environment,
            storageRepo = storageRepo,
            timeoutHandler = timeoutHandler,
            acrLevelManager = acrLevelManager,
            errorHandler = errorHandler(savedState, errorNavigator, eHealthIdErrorNavigator, insuranceContactNavigator)
        )

    /**
     * Combines the identification, identification-check, consent and approval sub flows with the
     * shared auth repository and the SSO manager.
     */
    fun commonFlow(
        savedState: EHealthIdFlowSavedState,
        loadingNavigator: LoadingNavigator,
        identificationFlow: EHealthIdIdentificationFlow,
        identificationCheckFlow: IdentificationCheckFlow,
        consentFlow: ConsentFlow,
        gematikUsageApprovalFlow: AskGematikUsageApprovalFlow
    ): EHealthIdCommonFlow =
        EHealthIdCommonFlow(
            savedState = savedState,
            loadingNavigator = loadingNavigator,
            identificationCheckFlow = identificationCheckFlow,
            identificationFlow = identificationFlow,
            consentFlow = consentFlow,
            gematikUsageApprovalFlow = gematikUsageApprovalFlow,
            authRepo = authRepo,
            ssoManager = ssoManager
        )

    /**
     * Builds a new session fetcher and a new SmartCardDependencies.StateRestorable for each flow.
     * The arguments are positional and must follow DefaultEIDFlow's parameter order.
     */
    internal fun eIDFlow(
        eIDNavigator: EIDNavigator,
        nfcSettingsNavigator: NfcSettingsNavigator?,
        insuranceNumberFlow: InsuranceNumberFlow,
        vsnrFlow: VsnrFlow,
        emailFlow: EmailFlow,
        loadingNavigator: LoadingNavigator,
        errorNavigator: ErrorNavigator,
        leaveAppNavigator: LeaveAppNavigator
    ): EIDFlow =
        DefaultEIDFlow(
            environment,
            eIDSessionFetcher(insuranceNumberFlow, vsnrFlow, emailFlow, loadingNavigator),
            eID,
            consentRepo,
            nfcProvider,
            eIDNavigator,
            nfcSettingsNavigator,
            loadingNavigator,
            errorNavigator,
            leaveAppNavigator,
            SmartCardDependencies.StateRestorable(),
            uiStringResolver
        )

    /**
     * Uses the shared FIDO filter and operations. The pin-blocked navigator decides which variant
     * of the blocked-PIN screen the re-entrance path leads to.
     */
    fun reEntranceFlow(
        loadingNavigator: LoadingNavigator,
        pinBlockedNavigator: PinBlockedNavigator,
        authNavigator: AuthenticationNavigator,
        closeAuthUseCase: CloseAuthUseCase,
        savedState: EHealthIdFlowSavedState
    ): ReEntranceFlow = ReEntranceFlow(
        authRepo = authRepo,
        loadingNavigator = loadingNavigator,
        authNavigator = authNavigator,
        pinBlockedNavigator = pinBlockedNavigator,
        fidoFilter = fidoFilter,
        fidoOperations = fidoOperations,
        closeAuthUseCase = closeAuthUseCase,
        savedState = savedState
    )

    // </editor-fold>

    /**
     * Factory functions that build the login, challenge, eGK, eID,
     * push notification, pending authentication, FIDO auth and KVNR request flows
     * and repositories.
     */

    fun loginFlow(
        savedState: EHealthIdFlowSavedState,

        commonFlow: EHealthIdCommonFlow,
        identificationFlow: EHealthIdIdentificationFlow,
        renewAccessFlow: RenewAccessFlow,

        loginNavigator: LoginNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        stepUpNavigator: StepUpNavigator,
        loadingNavigator: LoadingNavigator,
        egkErrorNavigator: EgkErrorNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        deviceRegistrationFlow: DeviceRegistrationFlow,
        parFlow: EHealthIdParFlow,
        parEnvironment: EHealthIdParEnvironment,
        closeAuthUseCase: CloseAuthUseCase,
    ): DefaultLoginFlow {
        // Builds its own broker action flow on the same savedState. parEnvironment is taken from
        // the caller, while parPrefs is this class's property.
        return DefaultLoginFlow(
            savedState = savedState,
            commonFlow = commonFlow,
            identificationFlow = identificationFlow,
            parFlow = parFlow,
            parPrefs = parPrefs,
            parEnvironment = parEnvironment,
            renewAccessFlow = renewAccessFlow,
            loginNavigator = loginNavigator,
            loadingNavigator = loadingNavigator,
            egkErrorNavigator = egkErrorNavigator,
            userMismatchNavigator = userMismatchNavigator,
            deviceRegistrationFlow = deviceRegistrationFlow,
            storageRepo = storageRepo,
            brokerActionFlow = brokerActionFlow(
                savedState = savedState,
                askScopeConsentNavigator = askScopeConsentNavigator,
                userRegistrationNavigator = userRegistrationNavigator,
                loadingNavigator = loadingNavigator,
                stepUpNavigator = stepUpNavigator,
            ),
            authRepo = authRepo,
            authPreparationFlow = authPreparationFlow,
            fidoOperations = fidoOperations,
            fidoFilter = fidoFilter,
            closeAction = closeAction,
            closeAuthUseCase = closeAuthUseCase,
            ssoManager = ssoManager,
            ssoStorage = ssoStorage,
            cookieRepo = cookieRepo,
        )
    }

    fun challengeFlow(
        loadingNavigator: LoadingNavigator,
        egkChallengeHandler: EgkEHealthIdChallengeHandler,
        alviChallengeHandler: AlviEHealthIdChallengeHandler,
    ): EHealthIdChallengeFlow {
        // Uses a new challenge repository from egkAuthRepo() for each flow, together with the
        // caller's eGK and ALVI handlers.
        return DefaultEHealthIdChallengeFlow(
            loadingNavigator = loadingNavigator,
            authRepo = authRepo,
            egkChallengeHandler = egkChallengeHandler,
            alviChallengeHandler = alviChallengeHandler,
            challengeRepo = egkAuthRepo(),
        )
    }

    fun egkFlow(
        egkNavigator: EgkNavigator,
        errorNavigator: EgkErrorNavigator,
        egk: Egk,
    ): DefaultEgkScreenFlow {
        // Each eGK screen flow gets a new StateRestorable but shares the single error presentation
        // mapper.
        return DefaultEgkScreenFlow(
            navigator = egkNavigator,
            errorNavigator = errorNavigator,
            errorPresentationMapper = egkErrorPresentationMapper,
            egk = egk,
            stateRestorable = SmartCardDependencies.StateRestorable(),
        )
    }

    /**
     * Creates a new repository on every call, on the no-session client and the shared cookie
     * storage.
     */
    fun eIDActionRepository(): EIDActionRepository =
        DefaultEIDActionRepository(
            httpClient = noSessionClient,
            cookiesStorage = cookieRepo.storage,
        )

    /**
     * Creates a new repository on every call. It combines the no-session client and cookies with
     * the shared FIDO operations and storage.
     */
    fun deviceInformationRepository(): LocalDeviceInformationRepository =
        DefaultLocalDeviceInformationRepository(
            client = noSessionClient,
            cookiesStorage = cookieRepo.storage,
            fidoOperations = fidoOperations,
            storageRepo = storageRepo,
        )

    /**
     * Creates a new repository on every call. authPreparationFlowLazy keeps the one it receives.
     */
    fun storeClientNameRepository(): StoreClientNameRepository =
        DefaultStoreClientNameRepository(
            client = noSessionClient,
            cookiesStorage = cookieRepo.storage,
        )


    /**
     * Creates a new use case on every call from the preferences and config.
     */
    fun pushNotificationUseCase(): ShouldShowPushNotificationUseCase {
        return ShouldShowPushNotificationUseCase(
            preferences = preferences,
            config = config,
        )
    }

    fun pushNotificationFlow(
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
    ): PushNotificationFlow {
        // Takes a fresh ShouldShowPushNotificationUseCase on every call and pairs it with the
        // caller's handling use case.
        return DefaultPushNotificationFlow(
            shouldShowPushNotificationUseCase = pushNotificationUseCase(),
            handlePushNotificationsUseCase = handlePushNotificationsUseCase,
            config = config,
        )
    }

    internal fun pendingAuthenticationsFlow(
        stateFlowStore: StateFlowStore,
        navigator: PendingAuthenticationsNavigator,
        loadingNavigator: LoadingNavigator,
        stepUpNavigator: StepUpNavigator,
        renewAccessNavigator: RenewAccessNavigator,
        errorNavigator: ErrorNavigator,
        egkErrorNavigator: EgkErrorNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        deviceRegistrationNavigator: DeviceRegistrationNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
        checkIdentificationNavigator: IdentificationCheckNavigator,
        loginNavigator: LoginNavigator,
        consentUpdateNavigator: ConsentUpdateNavigator,
        availableIdentsNavigator: AvailableIdentsNavigator,
        eIDNavigator: EIDNavigator,
        asyncIdentificationNavigator: AsyncIdentificationNavigator,
        insuranceNumberNavigator: InsuranceNumberNavigator,
        vsnrNavigator: VsnrNavigator,
        nfcSettingsNavigator: NfcSettingsNavigator?,
        getInTouchNavigator: GetInTouchNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
        hardeningNavigator: HardeningNavigator,
        tanNavigator: TanNavigator,
        emailNavigator: EmailNavigator,
        askGematikUsageApprovalNavigator: AskGematikUsageApprovalNavigator,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
        pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
        challengeFlow: EHealthIdChallengeFlow,
        hardeningRepo: HardeningRepository,
        leaveAppNavigator: LeaveAppNavigator,
        authenticationNavigator: AuthenticationNavigator,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
    ): PendingAuthenticationsFlow {
        // Wraps the store in a new EHealthIdFlowSavedState for the inner login flow. The shared
        // pendingAuthenticationsEvents stream is handed in, so this flow receives lists only while
        // the app is in the foreground and logged in.
        return DefaultPendingAuthenticationsFlow(
            pendingAuthenticationsRepo = pendingAuthenticationsRepo,
            loginFlow = defaultLoginFlow(
                savedState = EHealthIdFlowSavedState(stateFlowStore),
                loadingNavigator = loadingNavigator,
                stepUpNavigator = stepUpNavigator,
                renewAccessNavigator = renewAccessNavigator,
                errorNavigator = errorNavigator,
                egkErrorNavigator = egkErrorNavigator,
                nfcNotSupportedNavigator = nfcNotSupportedNavigator,
                versionCheckNavigator = versionCheckNavigator,
                userRegistrationNavigator = userRegistrationNavigator,
                deviceRegistrationNavigator = deviceRegistrationNavigator,
                userMismatchNavigator = userMismatchNavigator,
                fourFieldsRegistrationNavigator = fourFieldsRegistrationNavigator,
                checkIdentificationNavigator = checkIdentificationNavigator,
                loginNavigator = loginNavigator,
                consentUpdateNavigator = consentUpdateNavigator,
                availableIdentsNavigator = availableIdentsNavigator,
                eIDNavigator = eIDNavigator,
                asyncIdentificationNavigator = asyncIdentificationNavigator,
                insuranceNumberNavigator = insuranceNumberNavigator,
                vsnrNavigator = vsnrNavigator,
                nfcSettingsNavigator = nfcSettingsNavigator,
                getInTouchNavigator = getInTouchNavigator,
                askScopeConsentNavigator = askScopeConsentNavigator,
                closeAuthConfirmationNavigator = closeAuthConfirmationNavigator,
                fidoAuthFlowNavigator = fidoAuthFlowNavigator,
                hardeningNavigator = hardeningNavigator,
                tanNavigator = tanNavigator,
                askGematikUsageApprovalNavigator = askGematikUsageApprovalNavigator,
                emailNavigator = emailNavigator,
                eHealthIdErrorNavigator = eHealthIdErrorNavigator,
                insuranceContactNavigator = insuranceContactNavigator,
                authenticationNavigator = authenticationNavigator,
                pinBlockedNavigatorForDeviceRegistration = pinBlockedNavigatorForDeviceRegistration,
                challengeFlow = challengeFlow,
                hardeningRepo = hardeningRepo,
                leaveAppNavigator = leaveAppNavigator,
                handlePushNotificationsUseCase = handlePushNotificationsUseCase,
            ),
            navigator = navigator,
            loadingNavigator = loadingNavigator,
            closeAction = closeAction,
            pendingAuthenticationsEvents = pendingAuthenticationsEvents,
            storageRepo = storageRepo,
            nextActionUrl = environment.pendingAuthenticationsNextActionUrl,
        )
    }

    fun fidoAuthFlow(
        loadingNavigator: LoadingNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
    ): FidoAuthFlow {
        // Uses the shared FIDO operations, biometry and storage, with config.isPkv read at build
        // time.
        return FidoAuthFlow(
            fidoOperations = fidoOperations,
            biometryRepo = biometryRepo,
            navigator = fidoAuthFlowNavigator,
            loadingNavigator = loadingNavigator,
            storageRepo = storageRepo,
            isPkv = config.isPkv,
        )
    }

    /**
     * Reading kvnrOrderRepo here can throw IllegalStateException when config.kvnrBaseUrl is blank,
     * because that read creates the KVNR client.
     */
    fun requestKvnrFlow(
        loadingNavigator: LoadingNavigator,
        requestKvnrNavigator: RequestKvnrNavigator,
        userConsentsNavigator: UserConsentsNavigator,
    ): RequestKvnrFlow =
        RequestKvnrFlow(
            repo = kvnrOrderRepo,
            loadingNavigator = loadingNavigator,
            navigator = requestKvnrNavigator,
            userConsentsNavigator = userConsentsNavigator,
        )



  /**
   * Positional arguments, with DefaultBrokerActionFlow's order being saved state, PAR email
   * repository, step-up navigator, registration navigator, scope consent flow and storage. A new
   * scope consent flow is built for each call.
   */
  fun brokerActionFlow(
    savedState: EHealthIdFlowSavedState,
    askScopeConsentNavigator: AskScopeConsentNavigator,
    userRegistrationNavigator: UserRegistrationNavigator,
    loadingNavigator: LoadingNavigator,
    stepUpNavigator: StepUpNavigator,
  ): BrokerActionFlow =
    DefaultBrokerActionFlow(
      savedState,
      eHealthIdParDeps.emailRepo,
      stepUpNavigator,
      userRegistrationNavigator,
      askScopeConsentFlow(askScopeConsentNavigator, loadingNavigator),
      storageRepo,
    )

  // Wraps the eGK navigators and card into the challenge handler used by the challenge flow.
  fun defaultChallengeFlow(
    loadingNavigator: LoadingNavigator,
    navigator: EgkNavigator,
    errorNavigator: EgkErrorNavigator,
    egk: Egk,
    alviChallengeHandler: AlviEHealthIdChallengeHandler,
  ): EHealthIdChallengeFlow =
    challengeFlow(
      loadingNavigator,
      DefaultEHealthIdChallengeHandler(navigator, this, errorNavigator, egk),
      alviChallengeHandler,
    )

  /**
   * Builds a fidoAuthFlow for its own use, while defaultLoginFlow builds another inside the login
   * flow, so the two do not share an instance. The login flow gets a new saved state wrapped
   * around stateFlowStore.
   */
  internal fun changeDefaultLoginOptionFlow(
    stateFlowStore: StateFlowStore,
    loadingNavigator: LoadingNavigator,
    navigator: ChangeDefaultLoginOptionNavigator,
    fidoAuthFlowNavigator: FidoAuthFlowNavigator,
    stepUpNavigator: StepUpNavigator,
    renewAccessNavigator: RenewAccessNavigator,
    errorNavigator: ErrorNavigator,
    egkErrorNavigator: EgkErrorNavigator,
    nfcNotSupportedNavigator: NfcNotSupportedNavigator,
    versionCheckNavigator: VersionCheckNavigator,
    userRegistrationNavigator: UserRegistrationNavigator,
    deviceRegistrationNavigator: DeviceRegistrationNavigator,
    userMismatchNavigator: UserMismatchNavigator,
    fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
    checkIdentificationNavigator: IdentificationCheckNavigator,
    loginNavigator: LoginNavigator,
    consentUpdateNavigator: ConsentUpdateNavigator,
    availableIdentsNavigator: AvailableIdentsNavigator,
    eIDNavigator: EIDNavigator,
    asyncIdentificationNavigator: AsyncIdentificationNavigator,
    insuranceNumberNavigator: InsuranceNumberNavigator,
    vsnrNavigator: VsnrNavigator,
    nfcSettingsNavigator: NfcSettingsNavigator?,
    getInTouchNavigator: GetInTouchNavigator,
    askScopeConsentNavigator: AskScopeConsentNavigator,
    closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
    hardeningNavigator: HardeningNavigator,
    tanNavigator: TanNavigator,
    askGematikUsageApprovalNavigator: AskGematikUsageApprovalNavigator,
    emailNavigator: EmailNavigator,
    eHealthIdErrorNavigator: EHealthIdErrorNavigator,
    insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
    authenticationNavigator: AuthenticationNavigator,
    pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
    challengeFlow: EHealthIdChallengeFlow,
    hardeningRepo: HardeningRepository,
    leaveAppNavigator: LeaveAppNavigator,
    handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
  ): ChangeDefaultLoginOptionFlow =
    DefaultChangeDefaultLoginOptionFlow(
      storageRepo,
      cookieRepo,
      sessionClient,
      fidoAuthFlow(loadingNavigator, fidoAuthFlowNavigator),
      fidoOperations,
      fidoFilter,
      navigator,
      loadingNavigator,
      defaultLoginFlow(
        EHealthIdFlowSavedState(stateFlowStore),
        loadingNavigator,
        stepUpNavigator,
        renewAccessNavigator,
        errorNavigator,
        egkErrorNavigator,
        nfcNotSupportedNavigator,
        versionCheckNavigator,
        userRegistrationNavigator,
        deviceRegistrationNavigator,
        userMismatchNavigator,
        fourFieldsRegistrationNavigator,
        checkIdentificationNavigator,
        loginNavigator,
        consentUpdateNavigator,
        availableIdentsNavigator,
        eIDNavigator,
        asyncIdentificationNavigator,
        insuranceNumberNavigator,
        vsnrNavigator,
        nfcSettingsNavigator,
        getInTouchNavigator,
        askScopeConsentNavigator,
        closeAuthConfirmationNavigator,
        fidoAuthFlowNavigator,
        hardeningNavigator,
        tanNavigator,
        askGematikUsageApprovalNavigator,
        emailNavigator,
        eHealthIdErrorNavigator,
        insuranceContactNavigator,
        authenticationNavigator,
        pinBlockedNavigatorForDeviceRegistration,
        challengeFlow,
        hardeningRepo,
        leaveAppNavigator,
        handlePushNotificationsUseCase,
      ),
      authRepo,
      closeAction,
      logoutUseCase,
      environment,
    )

  /**
   * Builds its own closeAuthUseCase from the confirmation navigator, so it never shares the
   * instance that callers such as defaultLoginFlow create for their other sub flows.
   */
  fun fourFieldsRegistrationFlow(
    loadingNavigator: LoadingNavigator,
    fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
    closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
  ): FourFieldsRegistrationFlow =
    FourFieldsRegistrationFlow(
      authRepo,
      loadingNavigator,
      fourFieldsRegistrationNavigator,
      closeAuthUseCase(closeAuthConfirmationNavigator),
    )

  /**
   * The same factory serves registration consents and consent updates; only the navigator passed
   * in differs.
   */
  fun consentFlow(
    navigator: ConsentNavigator,
    loadingNavigator: LoadingNavigator,
  ): ConsentFlow =
    DefaultConsentFlow(
      consentRepo,
      loadingNavigator,
      navigator,
    )

  /**
   * The flow receives the shared auth repository plus the TAN and loading navigators.
   */
  internal fun tanStepUpFlow(
    loadingNavigator: LoadingNavigator,
    tanNavigator: TanNavigator,
  ): TanStepUpFlow =
    TanStepUpFlow(
      authRepo,
      tanNavigator,
      loadingNavigator,
    )

  /**
   * The saved state comes first, matching DefaultIdentificationCheckFlow's positional order, and
   * closeAction is passed by name.
   */
  fun checkIdentificationFlow(
    navigator: IdentificationCheckNavigator,
    savedState: EHealthIdFlowSavedState,
  ): IdentificationCheckFlow =
    DefaultIdentificationCheckFlow(
      savedState,
      authRepo,
      navigator,
      closeAction = closeAction,
    )

  /**
   * Uses an email repository on the no-session client plus the PAR email repository. Exceptions go
   * to a new DefaultEmailExceptionHandler that can route to the user mismatch navigator.
   */
  fun emailFlow(
    savedState: EHealthIdFlowSavedState,
    navigator: EmailNavigator,
    userMismatchNavigator: UserMismatchNavigator,
    loadingNavigator: LoadingNavigator,
  ): EmailFlow =
    DefaultEmailFlow(
      savedState,
      emailRepo(noSessionClient),
      eHealthIdParDeps.emailRepo,
      emailExceptionHandler(loadingNavigator, userMismatchNavigator),
      navigator,
      loadingNavigator,
    )

  /**
   * preLoginKvnrProvider may be null and is passed through as it is.
   */
  fun insuranceNumberFlow(
    navigator: InsuranceNumberNavigator,
    loadingNavigator: LoadingNavigator,
  ): InsuranceNumberFlow =
    DefaultInsuranceNumberFlow(
      authRepo,
      preLoginKvnrProvider,
      loadingNavigator,
      navigator,
      closeAction,
    )

  /**
   * Shares the auth repository and close action with the insurance-number flow; only the navigator
   * differs.
   */
  internal fun vsnrFlow(
    navigator: VsnrNavigator,
    loadingNavigator: LoadingNavigator,
  ): VsnrFlow =
    DefaultVsnrFlow(
      authRepo,
      loadingNavigator,
      navigator,
      closeAction,
    )

  /**
   * Creates a new flow on every call; brokerActionFlow builds one for each broker flow.
   */
  fun askScopeConsentFlow(
    navigator: AskScopeConsentNavigator,
    loadingNavigator: LoadingNavigator,
  ): AskScopeConsentFlow =
    DefaultAskScopeConsentFlow(navigator,loadingNavigator, authRepo)

  fun changeEmailFlow(
    stateFlowStore: StateFlowStore,
    loadingNavigator: LoadingNavigator,
    navigator: ChangeEmailNavigator,
  ): ChangeEmailFlow {
    // The saved state and the session-bound repository are shared by both flows.
    val state = EHealthIdFlowSavedState(stateFlowStore)
    val repository = emailRepo(sessionClient)
    // The inner email flow uses BaseEmailExceptionHandler, which takes no user mismatch navigator,
    // and a trailing true flag. The change URL comes from environment.changeEmailUrl and the
    // session delegate from eHealthIdParDeps.
    return DefaultChangeEmailFlow(
      state,
      DefaultEmailFlow(
        state,
        repository,
        eHealthIdParDeps.emailRepo,
        BaseEmailExceptionHandler(loadingNavigator),
        navigator,
        loadingNavigator,
        true
      ),
      environment.changeEmailUrl,
      repository,
      loadingNavigator,
      navigator,
      eHealthIdParDeps.sessionDelegate
    )
  }

    /**
     * Builds the device management, consent, deletion, timeout and login flows and
     * wires their navigators and repositories together.
     */

    fun deviceManagementFlow(
        loadingNavigator: LoadingNavigator,
        navigator: DeviceManagementNavigator,
    ): DeviceManagementFlow = DefaultDeviceManagementFlow(
        deviceManagementRepository = deviceManagementRepo,
        resetUseCase = resetUseCase,
        navigator = navigator,
        loadingNavigator = loadingNavigator
    )

    /**
     * The consent-management and device-management repositories are both passed in, along with the
     * reset use case.
     */
    internal fun consentManagementFlow(
        loadingNavigator: LoadingNavigator,
        navigator: EHealthIdConsentManagementNavigator
    ): EHealthIdConsentManagementFlow = DefaultEHealthIdConsentManagementFlow(
        eHealthIdConsentManagementRepository = consentManagementRepo,
        devicesManagementRepository = deviceManagementRepo,
        resetUseCase = resetUseCase,
        navigator = navigator,
        loadingNavigator = loadingNavigator,
    )

    /**
     * Arguments are positional in DeleteEHealthIdFlow's order: navigator, loading navigator,
     * device management and reset use case.
     */
    fun deleteEHealthIdFlow(
        loadingNavigator: LoadingNavigator,
        navigator: DeleteEHealthIdNavigator
    ): DeleteEHealthIdFlow = DeleteEHealthIdFlow(
        navigator,
        loadingNavigator,
        deviceManagementRepo,
        resetUseCase
    )

    fun defaultTimeoutHandler(
        stateFlowStore: StateFlowStore,
        errorNavigator: ErrorNavigator,
        loadingNavigator: LoadingNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        hardeningNavigator: HardeningNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        hardeningRepo: HardeningRepository,
    ): TimeoutHandler {
        // One saved state is shared by the timeout handler and the PAR flow it wraps.
        val state = EHealthIdFlowSavedState(stateFlowStore)
        // The PAR flow comes from defaultParFlow, which builds its own startup checks and
        // close-auth use case for this handler.
        return timeoutHandler(
            savedState = state,
            parFlow = defaultParFlow(
                state,
                loadingNavigator,
                nfcNotSupportedNavigator,
                versionCheckNavigator,
                hardeningNavigator,
                closeAuthConfirmationNavigator,
                hardeningRepo,
            ),
            errorNavigator = errorNavigator,
            loadingNavigator = loadingNavigator,
        )
    }

    /**
     * Creates a new closeAuthUseCase from the confirmation navigator for the startup checks, so
     * the PAR flow does not share one with other flows.
     */
    fun defaultParFlow(
        savedState: EHealthIdFlowSavedState,
        loadingNavigator: LoadingNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        hardeningNavigator: HardeningNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        hardeningRepo: HardeningRepository,
    ): EHealthIdParFlow = parFlow(
        savedState = savedState,
        loadingNavigator = loadingNavigator,
        startupChecksFlow = startupChecksFlow(
            savedState,
            nfcProvider,
            nfcNotSupportedNavigator,
            versionCheckNavigator,
            hardeningNavigator,
            loadingNavigator,
            hardeningRepo,
            closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator),
        )
    )

    /**
     * Wraps the store in a new saved state and delegates to the overload above.
     * closeAuthConfirmationNavigator sits positionally in its own slot between named arguments,
     * which Kotlin allows.
     */
    fun defaultParFlow(
        stateFlowStore: StateFlowStore,
        loadingNavigator: LoadingNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        hardeningNavigator: HardeningNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        hardeningRepo: HardeningRepository,
    ): EHealthIdParFlow = defaultParFlow(
        savedState = EHealthIdFlowSavedState(stateFlowStore),
        loadingNavigator = loadingNavigator,
        nfcNotSupportedNavigator = nfcNotSupportedNavigator,
        versionCheckNavigator = versionCheckNavigator,
        hardeningNavigator = hardeningNavigator,
        closeAuthConfirmationNavigator,
        hardeningRepo = hardeningRepo,
    )

    internal fun defaultLoginFlow(
        savedState: EHealthIdFlowSavedState,
        loadingNavigator: LoadingNavigator,
        stepUpNavigator: StepUpNavigator,
        renewAccessNavigator: RenewAccessNavigator,
        errorNavigator: ErrorNavigator,
        egkErrorNavigator: EgkErrorNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        deviceRegistrationNavigator: DeviceRegistrationNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
        checkIdentificationNavigator: IdentificationCheckNavigator,
        loginNavigator: LoginNavigator,
        consentUpdateNavigator: ConsentUpdateNavigator,
        availableIdentsNavigator: AvailableIdentsNavigator,
        eIDNavigator: EIDNavigator,
        asyncIdentificationNavigator: AsyncIdentificationNavigator,
        insuranceNumberNavigator: InsuranceNumberNavigator,
        vsnrNavigator: VsnrNavigator,
        nfcSettingsNavigator: NfcSettingsNavigator?,
        getInTouchNavigator: GetInTouchNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
        hardeningNavigator: HardeningNavigator,
        tanNavigator: TanNavigator,
        askGematikUsageApprovalNavigator: AskGematikUsageApprovalNavigator,
        emailNavigator: EmailNavigator,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
        authenticationNavigator: AuthenticationNavigator,
        pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
        challengeFlow: EHealthIdChallengeFlow,
        hardeningRepo: HardeningRepository,
        leaveAppNavigator: LeaveAppNavigator,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase
    ): LoginFlow {
        // Built first because both the eID flow and the identification flow below take it. Every
        // sub flow in this builder shares savedState.
        val emailFlow = emailFlow(
            savedState = savedState,
            navigator = emailNavigator,
            userMismatchNavigator = userMismatchNavigator,
            loadingNavigator = loadingNavigator
        )
        val checkIdentificationFlow = checkIdentificationFlow(
            navigator = checkIdentificationNavigator,
            savedState = savedState,
        )
        // Consent updates reuse the generic consent flow with the update navigator.
        val consentFlow = consentFlow(consentUpdateNavigator, loadingNavigator)
        val insuranceNumberFlow =
            insuranceNumberFlow(insuranceNumberNavigator, loadingNavigator)
        val vsnrFlow =
            vsnrFlow(
                vsnrNavigator,
                loadingNavigator
            )
        // Requires the insurance-number, VSNR and email flows built above, which is why they come
        // first.
        val eIDFlow = eIDFlow(
            eIDNavigator,
            nfcSettingsNavigator,
            insuranceNumberFlow,
            vsnrFlow,
            emailFlow,
            loadingNavigator,
            errorNavigator = errorNavigator,
            leaveAppNavigator = leaveAppNavigator,
        )
        // Receives the same appLifecycleState instance that drives the pending-authentications
        // stream.
        val asyncIdentificationFlow = DefaultAsyncIdentificationFlow(
            storageRepo,
            authRepo,
            asyncIdentRepo,
            asyncIdentificationNavigator,
            getInTouchNavigator,
            loadingNavigator,
            appLifecycleState,
        )
        // This flow creates its own close-auth use case internally, separate from the one created
        // below.
        val fourFieldsRegistrationFlow = fourFieldsRegistrationFlow(
            loadingNavigator, fourFieldsRegistrationNavigator, closeAuthConfirmationNavigator
        )

        val tanStepUpFlow = tanStepUpFlow(
            loadingNavigator, tanNavigator
        )

        // Needs every identification-related sub flow built above. All arguments are named here,
        // so the order may differ from the positional calls in other builders.
        val identificationFlow = EHealthIdIdentificationFlow(
            state = savedState,
            authRepo = authRepo,
            eIDActionRepository = eIDActionRepository(),
            nfcProvider = nfcProvider,
            localDeviceInformationRepo = deviceInformationRepository(),
            loadingNavigator = loadingNavigator,
            egkErrorNavigator = egkErrorNavigator,
            userMismatchNavigator = userMismatchNavigator,
            nfcSettingsNavigator = nfcSettingsNavigator,
            eIDNavigator = eIDNavigator,
            availableIdentsNavigator = availableIdentsNavigator,
            stepUpNavigator = stepUpNavigator,
            tanNavigator = tanNavigator,
            challengeFlow = challengeFlow,
            asyncIdentificationFlow = asyncIdentificationFlow,
            fourFieldsRegistrationFlow = fourFieldsRegistrationFlow,
            emailFlow = emailFlow,
            userRegistrationNavigator = userRegistrationNavigator,
            deviceRegistrationNavigator = deviceRegistrationNavigator,
            eIDFlow = eIDFlow,
            insuranceNumberFlow = insuranceNumberFlow,
            vsnrFlow = vsnrFlow,
            tanStepUpFlow = tanStepUpFlow,
            closeAction = closeAction,
        )

        // Depends on identificationFlow and the identification-check flow, so it is built after
        // both.
        val commonFlow = commonFlow(
            savedState = savedState,
            loadingNavigator = loadingNavigator,
            identificationFlow = identificationFlow,
            identificationCheckFlow = checkIdentificationFlow,
            consentFlow = consentFlow,
            gematikUsageApprovalFlow = gematikUsageApprovalFlow(
                askGematikUsageApprovalNavigator,
                loadingNavigator
            )
        )

        // This one instance is shared by device registration, the inline startup checks and the
        // login flow built below.
        val closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator)

        // Gets a fidoAuthFlow built for it alone and the commonFlow built above.
        val deviceRegistrationFlow = deviceRegistrationFlow(
            savedState,
            fidoAuthFlow(loadingNavigator, fidoAuthFlowNavigator),
            commonFlow,
            loadingNavigator,
            deviceRegistrationNavigator,
            pinBlockedNavigatorForDeviceRegistration,
            askScopeConsentNavigator,
            stepUpNavigator,
            userRegistrationNavigator = userRegistrationNavigator,
            authenticationNavigator = authenticationNavigator,
            handlePushNotificationsUseCase = handlePushNotificationsUseCase,
            closeAuthUseCase = closeAuthUseCase,
        )

        // Calls the saved-state overload, which builds a second, separate graph of sub flows on
        // the same savedState.
        val renewAccessFlow = renewAccessFlow(
            savedState,
            loadingNavigator,
            nfcNotSupportedNavigator,
            versionCheckNavigator,
            renewAccessNavigator,
            errorNavigator,
            egkErrorNavigator,
            userRegistrationNavigator,
            deviceRegistrationNavigator,
            askScopeConsentNavigator,
            userMismatchNavigator,
            checkIdentificationNavigator,
            consentUpdateNavigator,
            availableIdentsNavigator,
            stepUpNavigator,
            eIDNavigator,
            asyncIdentificationNavigator,
            insuranceNumberNavigator,
            vsnrNavigator,
            nfcSettingsNavigator,
            getInTouchNavigator,
            closeAuthConfirmationNavigator,
            fidoAuthFlowNavigator,
            hardeningNavigator,
            tanNavigator,
            fourFieldsRegistrationNavigator,
            emailNavigator,
            askGematikUsageApprovalNavigator,
            eHealthIdErrorNavigator,
            insuranceContactNavigator,
            leaveAppNavigator,
            pinBlockedNavigatorForDeviceRegistration,
            authenticationNavigator,
            challengeFlow,
            hardeningRepo,
            handlePushNotificationsUseCase,
        )

        // The PAR-flow slot gets the same PAR-wrapped startup checks that defaultParFlow
        // builds, but assembled inline so they reuse this function's closeAuthUseCase instead of
        // creating another one.
        val loginFlow = loginFlow(
            savedState = savedState,
            commonFlow = commonFlow,
            identificationFlow = identificationFlow,
            renewAccessFlow = renewAccessFlow,
            loginNavigator = loginNavigator,
            askScopeConsentNavigator = askScopeConsentNavigator,
            userRegistrationNavigator = userRegistrationNavigator,
            stepUpNavigator = stepUpNavigator,
            loadingNavigator = loadingNavigator,
            egkErrorNavigator = egkErrorNavigator,
            userMismatchNavigator = userMismatchNavigator,
            deviceRegistrationFlow = deviceRegistrationFlow,
            parFlow = parFlow(
                savedState = savedState,
                loadingNavigator = loadingNavigator,
                startupChecksFlow = startupChecksFlow(
                    savedState = savedState,
                    nfcProvider = nfcProvider,
                    nfcNotSupportedNavigator = nfcNotSupportedNavigator,
                    versionCheckNavigator = versionCheckNavigator,
                    hardeningNavigator = hardeningNavigator,
                    loadingNavigator = loadingNavigator,
                    hardeningRepo = hardeningRepo,
                    closeAuthUseCase = closeAuthUseCase,
                ),
            ),
            parEnvironment = eHealthIdParDeps.environment,
            closeAuthUseCase = closeAuthUseCase,
        )

        // The returned login flow owns the whole graph built above; nothing here is cached on the
        // dependency object.
        return loginFlow
    }



    /**
     * Builds the default step-up flow. The login flow, the timeout handler (with its PAR flow)
     * and the error handler all share one saved state.
     */
    @OptIn(EHealthIdOpenDependency::class)
    internal fun defaultStepUpFlow(
        stateFlowStore: StateFlowStore,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
        loadingNavigator: LoadingNavigator,
        stepUpNavigator: StepUpNavigator,
        renewAccessNavigator: RenewAccessNavigator,
        errorNavigator: ErrorNavigator,
        egkErrorNavigator: EgkErrorNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        deviceRegistrationNavigator: DeviceRegistrationNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
        checkIdentificationNavigator: IdentificationCheckNavigator,
        loginNavigator: LoginNavigator,
        authNavigator: AuthNavigator,
        consentUpdateNavigator: ConsentUpdateNavigator,
        availableIdentsNavigator: AvailableIdentsNavigator,
        eIDNavigator: EIDNavigator,
        asyncIdentificationNavigator: AsyncIdentificationNavigator,
        insuranceNumberNavigator: InsuranceNumberNavigator,
        vsnrNavigator: VsnrNavigator,
        nfcSettingsNavigator: NfcSettingsNavigator?,
        getInTouchNavigator: GetInTouchNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
        hardeningNavigator: HardeningNavigator,
        tanNavigator: TanNavigator,
        emailNavigator: EmailNavigator,
        askGematikUsageApprovalNavigator: AskGematikUsageApprovalNavigator,
        leaveAppNavigator: LeaveAppNavigator,
        pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
        authenticationNavigator: AuthenticationNavigator,
        challengeFlow: EHealthIdChallengeFlow,
        hardeningRepo: HardeningRepository,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
    ): StepUpFlow {
        // One saved state is shared by the login flow, the timeout handler with its PAR flow, and
        // the error handler.
        val savedState = EHealthIdFlowSavedState(stateFlowStore = stateFlowStore)

        return stepUpFlow(
            loginFlow = defaultLoginFlow(
                savedState = savedState,
                loadingNavigator = loadingNavigator,
                stepUpNavigator = stepUpNavigator,
                renewAccessNavigator = renewAccessNavigator,
                errorNavigator = errorNavigator,
                egkErrorNavigator = egkErrorNavigator,
                nfcNotSupportedNavigator = nfcNotSupportedNavigator,
                versionCheckNavigator = versionCheckNavigator,
                userRegistrationNavigator = userRegistrationNavigator,
                deviceRegistrationNavigator = deviceRegistrationNavigator,
                userMismatchNavigator = userMismatchNavigator,
                fourFieldsRegistrationNavigator = fourFieldsRegistrationNavigator,
                checkIdentificationNavigator = checkIdentificationNavigator,
                loginNavigator = loginNavigator,
                consentUpdateNavigator = consentUpdateNavigator,
                availableIdentsNavigator = availableIdentsNavigator,
                eIDNavigator = eIDNavigator,
                asyncIdentificationNavigator = asyncIdentificationNavigator,
                insuranceNumberNavigator = insuranceNumberNavigator,
                vsnrNavigator = vsnrNavigator,
                nfcSettingsNavigator = nfcSettingsNavigator,
                getInTouchNavigator = getInTouchNavigator,
                askScopeConsentNavigator = askScopeConsentNavigator,
                closeAuthConfirmationNavigator = closeAuthConfirmationNavigator,
                fidoAuthFlowNavigator = fidoAuthFlowNavigator,
                hardeningNavigator = hardeningNavigator,
                tanNavigator = tanNavigator,
                askGematikUsageApprovalNavigator = askGematikUsageApprovalNavigator,
                emailNavigator = emailNavigator,
                eHealthIdErrorNavigator = eHealthIdErrorNavigator,
                insuranceContactNavigator = insuranceContactNavigator,
                authenticationNavigator = authenticationNavigator,
                pinBlockedNavigatorForDeviceRegistration = pinBlockedNavigatorForDeviceRegistration,
                challengeFlow = challengeFlow,
                hardeningRepo = hardeningRepo,
                leaveAppNavigator = leaveAppNavigator,
                handlePushNotificationsUseCase = handlePushNotificationsUseCase,
            ),
            timeoutHandler = timeoutHandler(
                savedState = savedState,
                parFlow = defaultParFlow(
                    savedState = savedState,
                    loadingNavigator = loadingNavigator,
                    nfcNotSupportedNavigator = nfcNotSupportedNavigator,
                    versionCheckNavigator = versionCheckNavigator,
                    hardeningNavigator = hardeningNavigator,
                    closeAuthConfirmationNavigator = closeAuthConfirmationNavigator,
                    hardeningRepo = hardeningRepo,
                ),
                errorNavigator = errorNavigator,
                loadingNavigator = loadingNavigator,
            ),
            errorHandler = errorHandler(
                savedState = savedState,
                errorNavigator = errorNavigator,
                eHealthIdErrorNavigator = eHealthIdErrorNavigator,
                insuranceContactNavigator = insuranceContactNavigator,
            ),
            authNavigator = authNavigator,
        )
    }



    /**
     * Builds the default authentication flow from its navigators, repositories and the sub flows
     * created by this class.
     */
    internal fun defaultAuthFlow(
        stateFlowStore: StateFlowStore,
        loadingNavigator: LoadingNavigator,
        stepUpNavigator: StepUpNavigator,
        renewAccessNavigator: RenewAccessNavigator,
        errorNavigator: ErrorNavigator,
        egkErrorNavigator: EgkErrorNavigator,
        authNavigator: AuthNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        deviceRegistrationNavigator: DeviceRegistrationNavigator,
        registrationConsentNavigator: RegistrationConsentNavigator,
        emailNavigator: EmailNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
        checkIdentificationNavigator: IdentificationCheckNavigator,
        loginNavigator: LoginNavigator,
        consentUpdateNavigator: ConsentUpdateNavigator,
        availableIdentsNavigator: AvailableIdentsNavigator,
        eIDNavigator: EIDNavigator,
        asyncIdentificationNavigator: AsyncIdentificationNavigator,
        insuranceNumberNavigator: InsuranceNumberNavigator,
        vsnrNavigator: VsnrNavigator,
        nfcSettingsNavigator: NfcSettingsNavigator?,
        getInTouchNavigator: GetInTouchNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        hardeningNavigator: HardeningNavigator,
        tanNavigator: TanNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
        pinBlockedNavigatorForUserRegistration: PinBlockedNavigatorForUserRegistration,
        pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
        askGematikUsageApprovalNavigator: AskGematikUsageApprovalNavigator,
        challengeFlow: EHealthIdChallengeFlow,
        hardeningRepo: HardeningRepository,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        leaveAppNavigator: LeaveAppNavigator,
        authenticationNavigator: AuthenticationNavigator,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase
    ): EHealthIdAuthFlow {
        // Every sub flow built in this function shares this saved state.
        val savedState = EHealthIdFlowSavedState(stateFlowStore)
        val emailFlow = emailFlow(
            savedState,
            emailNavigator,
            userMismatchNavigator,
            loadingNavigator
        )
        // Registration consents use their own consent flow with the registration navigator. That
        // flow is handed only to userRegistrationFlow, while consentUpdateFlow below goes to
        // commonFlow.
        val registrationConsentFlow = consentFlow(
            registrationConsentNavigator,
            loadingNavigator
        )
        val checkIdentificationFlow = checkIdentificationFlow(
            checkIdentificationNavigator,
            savedState
        )
        // A separate instance from registrationConsentFlow, because each is tied to a different
        // navigator.
        val consentUpdateFlow = consentFlow(consentUpdateNavigator, loadingNavigator)
        val insuranceNumberFlow = insuranceNumberFlow(insuranceNumberNavigator, loadingNavigator)
        val vsnrFlow = vsnrFlow(vsnrNavigator, loadingNavigator)
        // Positional arguments, which must follow eIDFlow's order: eID, NFC settings, insurance
        // number, VSNR, email, loading, error and leave-app.
        val eIDFlow = eIDFlow(
            eIDNavigator, nfcSettingsNavigator, insuranceNumberFlow, vsnrFlow, emailFlow,
            loadingNavigator, errorNavigator, leaveAppNavigator
        )
        val asyncIdentificationFlow = DefaultAsyncIdentificationFlow(
            storageRepo, authRepo,
            asyncIdentRepo, asyncIdentificationNavigator, getInTouchNavigator, loadingNavigator,
            appLifecycleState
        )
        val fourFieldsRegistrationFlow = fourFieldsRegistrationFlow(
            loadingNavigator, fourFieldsRegistrationNavigator,
            closeAuthConfirmationNavigator
        )
        val tanStepUpFlow = tanStepUpFlow(loadingNavigator, tanNavigator)
        // Positional arguments rely on the constructor order, with the device-information
        // repository fourth and nfcProvider second to last. Reordering constructor parameters of
        // the same type would silently swap values here.
        val identificationFlow = EHealthIdIdentificationFlow(
            savedState, authRepo,
            eIDActionRepository(),
            deviceInformationRepository(),
            loadingNavigator,
            egkErrorNavigator,
            userMismatchNavigator,
            nfcSettingsNavigator,
            eIDNavigator,
            availableIdentsNavigator,
            stepUpNavigator,
            tanNavigator,
            challengeFlow,
            asyncIdentificationFlow,
            fourFieldsRegistrationFlow,
            emailFlow,
            userRegistrationNavigator,
            deviceRegistrationNavigator,
            eIDFlow,
            insuranceNumberFlow,
            vsnrFlow,
            tanStepUpFlow,
            nfcProvider,
            closeAction
        )
        // Shares identificationFlow and consentUpdateFlow, and builds a new approval flow.
        val commonFlow = commonFlow(
            savedState, loadingNavigator, identificationFlow, checkIdentificationFlow, consentUpdateFlow,
            gematikUsageApprovalFlow(askGematikUsageApprovalNavigator, loadingNavigator)
        )
        // Shared by user registration, device registration, startup checks, the login flow and the
        // auth flow.
        val closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator)
        // One fidoAuthFlow is shared by user and device registration in this builder.
        val fidoAuthFlow = fidoAuthFlow(loadingNavigator, fidoAuthFlowNavigator)
        val userRegistrationFlow = userRegistrationFlow(
            savedState,
            fidoAuthFlow,
            commonFlow,
            loadingNavigator,
            userRegistrationNavigator,
            stepUpNavigator,
            userMismatchNavigator,
            askScopeConsentNavigator,
            pinBlockedNavigatorForUserRegistration,
            authenticationNavigator,
            registrationConsentFlow,
            emailFlow,
            closeAuthUseCase,
            handlePushNotificationsUseCase
        )
        // Positional arguments must follow deviceRegistrationFlow's parameter order; both
        // registrations share commonFlow.
        val deviceRegistrationFlow = deviceRegistrationFlow(
            savedState,
            fidoAuthFlow,
            commonFlow,
            loadingNavigator,
            deviceRegistrationNavigator,
            pinBlockedNavigatorForDeviceRegistration,
            askScopeConsentNavigator,
            stepUpNavigator,
            userRegistrationNavigator,
            authenticationNavigator,
            handlePushNotificationsUseCase,
            closeAuthUseCase
        )
        // Builds its own sub-flow graph on the same saved state through the saved-state overload.
        val renewAccessFlow = renewAccessFlow(
            savedState,
            loadingNavigator,
            nfcNotSupportedNavigator,
            versionCheckNavigator,
            renewAccessNavigator,
            errorNavigator,
            egkErrorNavigator,
            userRegistrationNavigator,
            deviceRegistrationNavigator,
            askScopeConsentNavigator,
            userMismatchNavigator,
            checkIdentificationNavigator,
            consentUpdateNavigator,
            availableIdentsNavigator,
            stepUpNavigator,
            eIDNavigator,
            asyncIdentificationNavigator,
            insuranceNumberNavigator,
            vsnrNavigator,
            nfcSettingsNavigator,
            getInTouchNavigator,
            closeAuthConfirmationNavigator,
            fidoAuthFlowNavigator,
            hardeningNavigator,
            tanNavigator,
            fourFieldsRegistrationNavigator,
            emailNavigator,
            askGematikUsageApprovalNavigator,
            eHealthIdErrorNavigator,
            insuranceContactNavigator,
            leaveAppNavigator,
            pinBlockedNavigatorForDeviceRegistration,
            authenticationNavigator,
            challengeFlow,
            hardeningRepo,
            handlePushNotificationsUseCase
        )
        // The same startup checks go into the PAR flow for login and directly into the auth flow.
        val startupFlow = startupChecksFlow(
            savedState, nfcProvider, nfcNotSupportedNavigator,
            versionCheckNavigator, hardeningNavigator, loadingNavigator, hardeningRepo,
            closeAuthUseCase
        )
        // The environment is read from eHealthIdParDeps on every call to defaultAuthFlow, not
        // cached by this class.
        val loginFlow = loginFlow(
            savedState,
            commonFlow,
            identificationFlow,
            renewAccessFlow,
            loginNavigator,
            askScopeConsentNavigator,
            userRegistrationNavigator,
            stepUpNavigator,
            loadingNavigator,
            egkErrorNavigator,
            userMismatchNavigator,
            deviceRegistrationFlow,
            parFlow(savedState, loadingNavigator, startupFlow),
            eHealthIdParDeps.environment,
            closeAuthUseCase
        )
        // authFlow adds an error handler built from the same savedState; all arguments are
        // positional in authFlow's order.
        return authFlow(
            savedState, authNavigator, errorNavigator, insuranceContactNavigator, startupFlow,
            userRegistrationFlow, deviceRegistrationFlow, loginFlow,
            closeAuthUseCase, eHealthIdErrorNavigator, handlePushNotificationsUseCase
        )
    }



    /**
     * Builds the change-PIN flow, wiring it to a reset-device flow that is assembled
     * from the given navigators and the shared dependencies.
     */
    internal fun changePinFlow(
        stateFlowStore: StateFlowStore,
        navigator: ChangePinNavigator,
        loadingNavigator: LoadingNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        errorNavigator: ErrorNavigator,
        egkErrorNavigator: EgkErrorNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        deviceRegistrationNavigator: DeviceRegistrationNavigator,
        stepUpNavigator: StepUpNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        checkIdentificationNavigator: IdentificationCheckNavigator,
        consentUpdateNavigator: ConsentUpdateNavigator,
        eIDNavigator: EIDNavigator,
        availableIdentsNavigator: AvailableIdentsNavigator,
        asyncIdentificationNavigator: AsyncIdentificationNavigator,
        insuranceNumberNavigator: InsuranceNumberNavigator,
        vsnrNavigator: VsnrNavigator,
        nfcSettingsNavigator: NfcSettingsNavigator?,
        getInTouchNavigator: GetInTouchNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
        pinBlockedNavigatorForChangePin: PinBlockedNavigatorForChangePin,
        pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
        hardeningNavigator: HardeningNavigator,
        tanNavigator: TanNavigator,
        fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
        emailNavigator: EmailNavigator,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
        askGematikUsageApprovalNavigator: AskGematikUsageApprovalNavigator,
        leaveAppNavigator: LeaveAppNavigator,
        authenticationNavigator: AuthenticationNavigator,
        challengeFlow: EHealthIdChallengeFlow,
        hardeningRepo: HardeningRepository,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
    ): ChangePinFlow {
        // Every sub flow in the change-PIN graph shares this saved state.
        val savedState = EHealthIdFlowSavedState(stateFlowStore)
        val emailFlow = emailFlow(savedState, emailNavigator, userMismatchNavigator, loadingNavigator)
        val checkIdentificationFlow = checkIdentificationFlow(checkIdentificationNavigator, savedState)
        val consentFlow = consentFlow(consentUpdateNavigator, loadingNavigator)
        val insuranceNumberFlow = insuranceNumberFlow(insuranceNumberNavigator, loadingNavigator)
        val vsnrFlow = vsnrFlow(vsnrNavigator, loadingNavigator = loadingNavigator)
        val eIDFlow = eIDFlow(
            eIDNavigator = eIDNavigator,
            nfcSettingsNavigator = nfcSettingsNavigator,
            insuranceNumberFlow = insuranceNumberFlow,
            vsnrFlow = vsnrFlow,
            emailFlow = emailFlow,
            loadingNavigator = loadingNavigator,
            errorNavigator = errorNavigator,
            leaveAppNavigator = leaveAppNavigator
        )
        // Shares appLifecycleState with the pending-authentications stream.
        val asyncIdentificationFlow = DefaultAsyncIdentificationFlow(
            storageRepo,
            authRepo,
            asyncIdentRepo,
            asyncIdentificationNavigator,
            getInTouchNavigator,
            loadingNavigator,
            appLifecycleState,
        )
        val fourFieldsRegistrationFlow = fourFieldsRegistrationFlow(
            loadingNavigator,
            fourFieldsRegistrationNavigator,
            closeAuthConfirmationNavigator
        )

        // The TAN step-up flow goes into the identification flow built inline below.
        val tanStepUpFlow = tanStepUpFlow(loadingNavigator, tanNavigator)
        // Named and positional arguments are mixed; each positional argument must stay in its own
        // parameter slot, for example loadingNavigator fifth in EHealthIdIdentificationFlow.
        val commonFlow = commonFlow(
            savedState,
            loadingNavigator = loadingNavigator,
            identificationFlow = EHealthIdIdentificationFlow(
                savedState,
                authRepo = authRepo,
                eIDActionRepository = eIDActionRepository(),
                localDeviceInformationRepo = deviceInformationRepository(),
                loadingNavigator,
                egkErrorNavigator = egkErrorNavigator,
                userMismatchNavigator = userMismatchNavigator,
                nfcSettingsNavigator = nfcSettingsNavigator,
                eIDNavigator,
                availableIdentsNavigator,
                stepUpNavigator,
                tanNavigator,
                challengeFlow,
                asyncIdentificationFlow,
                fourFieldsRegistrationFlow,
                emailFlow,
                userRegistrationNavigator = userRegistrationNavigator,
                deviceRegistrationNavigator = deviceRegistrationNavigator,
                eIDFlow = eIDFlow,
                insuranceNumberFlow = insuranceNumberFlow,
                vsnrFlow = vsnrFlow,
                tanStepUpFlow = tanStepUpFlow,
                nfcProvider = nfcProvider,
                closeAction
            ),
            identificationCheckFlow = checkIdentificationFlow,
            consentFlow = consentFlow,
            gematikUsageApprovalFlow = gematikUsageApprovalFlow(askGematikUsageApprovalNavigator, loadingNavigator)
        )
        // Shared by the device registration and the startup checks.
        val closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator)
        // The reset-device flow chains device registration, a timeout handler with its own PAR and
        // startup flows, and an error handler, all on savedState.
        val authorizedCommunicationFlow = resetDeviceFlow(
            savedState,
            deviceRegistrationFlow = deviceRegistrationFlow(
                savedState,
                fidoAuthFlow(loadingNavigator, fidoAuthFlowNavigator),
                commonFlow,
                loadingNavigator,
                deviceRegistrationNavigator,
                pinBlockedNavigatorForDeviceRegistration,
                askScopeConsentNavigator,
                stepUpNavigator,
                userRegistrationNavigator,
                authenticationNavigator,
                handlePushNotificationsUseCase,
                closeAuthUseCase,
            ),
            timeoutHandler = timeoutHandler(
                savedState,
                parFlow(savedState, loadingNavigator, startupChecksFlow(
                    savedState,
                    nfcProvider,
                    nfcNotSupportedNavigator,
                    versionCheckNavigator,
                    hardeningNavigator,
                    loadingNavigator,
                    hardeningRepo,
                    closeAuthUseCase,
                )),
                errorNavigator,
                loadingNavigator
            ),
            errorNavigator,
            eHealthIdErrorNavigator,
            insuranceContactNavigator,
        )
        // FIDO operations are read from eHealthIdDeps here, while storage, logout and auth history
        // come from this instance.
        return DefaultChangePinFlow(
            fidoOperations = eHealthIdDeps.fidoOperations,
            postAuthHistoryService = postAuthHistoryService,
            navigator = navigator,
            pinBlockedNavigator = pinBlockedNavigatorForChangePin,
            loadingNavigator = loadingNavigator,
            resetDeviceFlow = authorizedCommunicationFlow,
            closeAction = closeAction,
            storageRepo = storageRepo,
            logoutUseCase = logoutUseCase
        )
    }

    /** Wraps the store in an [EHealthIdFlowSavedState] and builds the renew-access flow from it. */
    internal fun renewAccessFlow(
        stateFlowStore: StateFlowStore,
        loadingNavigator: LoadingNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        renewAccessNavigator: RenewAccessNavigator,
        errorNavigator: ErrorNavigator,
        egkErrorNavigator: EgkErrorNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        deviceRegistrationNavigator: DeviceRegistrationNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        checkIdentificationNavigator: IdentificationCheckNavigator,
        consentUpdateNavigator: ConsentUpdateNavigator,
        availableIdentsNavigator: AvailableIdentsNavigator,
        stepUpNavigator: StepUpNavigator,
        eIDNavigator: EIDNavigator,
        asyncIdentificationNavigator: AsyncIdentificationNavigator,
        insuranceNumberNavigator: InsuranceNumberNavigator,
        vsnrNavigator: VsnrNavigator,
        nfcSettingsNavigator: NfcSettingsNavigator?,
        getInTouchNavigator: GetInTouchNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
        hardeningNavigator: HardeningNavigator,
        tanNavigator: TanNavigator,
        fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
        emailNavigator: EmailNavigator,
        askGematikUsageApprovalNavigator: AskGematikUsageApprovalNavigator,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
        leaveAppNavigator: LeaveAppNavigator,
        pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
        authenticationNavigator: AuthenticationNavigator,
        challengeFlow: EHealthIdChallengeFlow,
        hardeningRepo: HardeningRepository,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
    ): RenewAccessFlow {
        // Wraps the store in a new saved state and delegates to the overload below with the
        // arguments in the same order.
        return renewAccessFlow(
            EHealthIdFlowSavedState(stateFlowStore),
            loadingNavigator,
            nfcNotSupportedNavigator,
            versionCheckNavigator,
            renewAccessNavigator,
            errorNavigator,
            egkErrorNavigator,
            userRegistrationNavigator,
            deviceRegistrationNavigator,
            askScopeConsentNavigator,
            userMismatchNavigator,
            checkIdentificationNavigator,
            consentUpdateNavigator,
            availableIdentsNavigator,
            stepUpNavigator,
            eIDNavigator,
            asyncIdentificationNavigator,
            insuranceNumberNavigator,
            vsnrNavigator,
            nfcSettingsNavigator,
            getInTouchNavigator,
            closeAuthConfirmationNavigator,
            fidoAuthFlowNavigator,
            hardeningNavigator,
            tanNavigator,
            fourFieldsRegistrationNavigator,
            emailNavigator,
            askGematikUsageApprovalNavigator,
            eHealthIdErrorNavigator,
            insuranceContactNavigator,
            leaveAppNavigator,
            pinBlockedNavigatorForDeviceRegistration,
            authenticationNavigator,
            challengeFlow,
            hardeningRepo,
            handlePushNotificationsUseCase,
        )
    }


    /**
     * Builds a whole sub-flow graph on the given saved state. The login-based builders call it
     * with their own saved state, so both graphs write to the same store.
     */
    internal fun renewAccessFlow(
        savedState: EHealthIdFlowSavedState,
        loadingNavigator: LoadingNavigator,
        nfcNotSupportedNavigator: NfcNotSupportedNavigator,
        versionCheckNavigator: VersionCheckNavigator,
        renewAccessNavigator: RenewAccessNavigator,
        errorNavigator: ErrorNavigator,
        egkErrorNavigator: EgkErrorNavigator,
        userRegistrationNavigator: UserRegistrationNavigator,
        deviceRegistrationNavigator: DeviceRegistrationNavigator,
        askScopeConsentNavigator: AskScopeConsentNavigator,
        userMismatchNavigator: UserMismatchNavigator,
        checkIdentificationNavigator: IdentificationCheckNavigator,
        consentUpdateNavigator: ConsentUpdateNavigator,
        availableIdentsNavigator: AvailableIdentsNavigator,
        stepUpNavigator: StepUpNavigator,
        eIDNavigator: EIDNavigator,
        asyncIdentificationNavigator: AsyncIdentificationNavigator,
        insuranceNumberNavigator: InsuranceNumberNavigator,
        vsnrNavigator: VsnrNavigator,
        nfcSettingsNavigator: NfcSettingsNavigator?,
        getInTouchNavigator: GetInTouchNavigator,
        closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
        hardeningNavigator: HardeningNavigator,
        tanNavigator: TanNavigator,
        fourFieldsRegistrationNavigator: FourFieldsRegistrationNavigator,
        emailNavigator: EmailNavigator,
        askGematikUsageApprovalNavigator: AskGematikUsageApprovalNavigator,
        eHealthIdErrorNavigator: EHealthIdErrorNavigator,
        insuranceContactNavigator: EHealthIdInsuranceContactNavigator,
        leaveAppNavigator: LeaveAppNavigator,
        pinBlockedNavigatorForDeviceRegistration: PinBlockedNavigatorForDeviceRegistration,
        authenticationNavigator: AuthenticationNavigator,
        challengeFlow: EHealthIdChallengeFlow,
        hardeningRepo: HardeningRepository,
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
    ): RenewAccessFlow {
        // Built first because both the eID flow and the identification flow use it.
        val emailFlow = emailFlow(
            savedState,
            emailNavigator,
            userMismatchNavigator,
            loadingNavigator,
        )
        val checkIdentificationFlow = checkIdentificationFlow(
            checkIdentificationNavigator,
            savedState
        )
        val consentFlow = consentFlow(
            consentUpdateNavigator,
            loadingNavigator,
        )
        val insuranceNumberFlow = insuranceNumberFlow(
            insuranceNumberNavigator,
            loadingNavigator,
        )
        val vsnrFlow = vsnrFlow(
            vsnrNavigator,
            loadingNavigator,
        )
        // Requires the insurance-number, VSNR and email flows above.
        val eIDFlow = eIDFlow(
            eIDNavigator,
            nfcSettingsNavigator,
            insuranceNumberFlow,
            vsnrFlow,
            emailFlow,
            loadingNavigator,
            errorNavigator,
            leaveAppNavigator,
        )
        // Shares appLifecycleState with the pending-authentications stream and the other async
        // identification flows.
        val asyncIdentificationFlow = DefaultAsyncIdentificationFlow(
            storageRepo,
            authRepo,
            asyncIdentRepo,
            asyncIdentificationNavigator,
            getInTouchNavigator,
            loadingNavigator,
            appLifecycleState,
        )
        val fourFieldsRegistrationFlow = fourFieldsRegistrationFlow(
            loadingNavigator,
            fourFieldsRegistrationNavigator,
            closeAuthConfirmationNavigator
        )
        val tanStepUpFlow = tanStepUpFlow(
            loadingNavigator,
            tanNavigator,
        )
        // Positional arguments must match the constructor's order, as in defaultAuthFlow.
        val identificationFlow = EHealthIdIdentificationFlow(
            savedState,
            authRepo,
            eIDActionRepository(),
            deviceInformationRepository(),
            loadingNavigator,
            egkErrorNavigator,
            userMismatchNavigator,
            nfcSettingsNavigator,
            eIDNavigator,
            availableIdentsNavigator,
            stepUpNavigator,
            tanNavigator,
            challengeFlow,
            asyncIdentificationFlow,
            fourFieldsRegistrationFlow,
            emailFlow,
            userRegistrationNavigator,
            deviceRegistrationNavigator,
            eIDFlow,
            insuranceNumberFlow,
            vsnrFlow,
            tanStepUpFlow,
            nfcProvider,
            closeAction,
        )
        // Combines the identification flow, the identification-check flow, the consent flow and a
        // new approval flow.
        val commonFlow = commonFlow(
            savedState,
            loadingNavigator,
            identificationFlow,
            checkIdentificationFlow,
            consentFlow,
            gematikUsageApprovalFlow(askGematikUsageApprovalNavigator, loadingNavigator)
        )
        // Shared by device registration and the startup checks built below.
        val closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator)
        // This same instance is passed directly to DefaultRenewAccessFlow and also wrapped by
        // resetDeviceFlow below.
        val deviceRegistrationFlow = deviceRegistrationFlow(
            savedState,
            fidoAuthFlow(loadingNavigator, fidoAuthFlowNavigator),
            commonFlow,
            loadingNavigator,
            deviceRegistrationNavigator,
            pinBlockedNavigatorForDeviceRegistration,
            askScopeConsentNavigator,
            stepUpNavigator,
            userRegistrationNavigator,
            authenticationNavigator,
            handlePushNotificationsUseCase,
            closeAuthUseCase,
        )
        // Reuses closeAuthUseCase, so closing from the startup checks and from device registration
        // goes through one use case.
        val startupChecksFlow = startupChecksFlow(
            savedState,
            nfcProvider,
            nfcNotSupportedNavigator,
            versionCheckNavigator,
            hardeningNavigator,
            loadingNavigator,
            hardeningRepo,
            closeAuthUseCase,
        )
        val parFlow = parFlow(
            savedState,
            loadingNavigator,
            startupChecksFlow,
        )
        // The timeout handler wraps the PAR flow, which in turn wraps the startup checks above.
        val timeoutHandler = timeoutHandler(
            savedState,
            parFlow,
            errorNavigator,
            loadingNavigator,
        )
        // Its error handler is built inside resetDeviceFlow from the same saved state and
        // navigators.
        val resetDeviceFlow = resetDeviceFlow(
            savedState,
            deviceRegistrationFlow,
            timeoutHandler,
            errorNavigator,
            eHealthIdErrorNavigator,
            insuranceContactNavigator,
        )
        // Read from eHealthIdParDeps at build time and passed as the first positional argument.
        val authStateRepo = eHealthIdParDeps.authStateRepo
        return DefaultRenewAccessFlow(
            authStateRepo,
            storageRepo,
            deviceManagementRepo,
            renewAccessNavigator,
            loadingNavigator,
            deviceRegistrationFlow,
            resetDeviceFlow,
            closeAuthUseCase
        )
    }

    /**
     * Uses authRepo as the auth repository. renewAccessFlow calls this only while building
     * commonFlow.
     */
    fun gematikUsageApprovalFlow(
        navigator: AskGematikUsageApprovalNavigator,
        loadingNavigator: LoadingNavigator,
    ) = DefaultAskGematikUsageApprovalFlow(navigator, loadingNavigator, authRepo)

    /**
     * Reads the base URL, the PAR user-info use case and the status repository once each. The
     * requestKvnrFlow call reads kvnrOrderRepo, which throws IllegalStateException when
     * config.kvnrBaseUrl is blank. So with kvnrBaseUrl = "", building this flow fails before
     * DefaultRequireKvnrFlow is created.
     */
    fun requireKvnrFlow(
        requireKvnrNavigator: RequireKvnrNavigator,
        requestKvnrNavigator: RequestKvnrNavigator,
        userConsentsNavigator: UserConsentsNavigator,
        loadingNavigator: LoadingNavigator
    ): RequireKvnrFlow {
        val kvnrBaseUrl = config.kvnrBaseUrl
        // Local copies shadow the module-level property and the class property of the same names
        // for the rest of this function.
        val eHealthIdParDeps = eHealthIdParDeps
        val userInfoUseCase = eHealthIdParDeps.userInfoUseCase
        val kvnrStatusRepo = kvnrStatusRepo
        val requestKvnrFlow = requestKvnrFlow(
            loadingNavigator,
            requestKvnrNavigator,
            userConsentsNavigator
        )
        return DefaultRequireKvnrFlow(
            kvnrBaseUrl,
            userInfoUseCase,
            kvnrStatusRepo,
            requireKvnrNavigator,
            requestKvnrFlow,
            closeAction,
            loadingNavigator
        )
    }

    /**
     * Called only from biometryRepoLazy, and only when config.isBiometryAllowed() is true, so an
     * implementation can rely on biometry being allowed when it runs.
     */
    abstract fun biometryRepository(): EHealthIdBiometryRepository
}
