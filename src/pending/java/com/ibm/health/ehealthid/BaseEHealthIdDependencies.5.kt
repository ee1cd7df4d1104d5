package com.ibm.health.ehealthid

import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.egk.Egk
import com.ibm.health.common.egk.ui.DefaultEgkScreenFlow
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.egk.ui.EgkNavigator
import com.ibm.health.common.smartcard.SmartCardDependencies
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.closeAction
import com.ibm.health.ehealthid.core.AlviEHealthIdChallengeHandler
import com.ibm.health.ehealthid.core.EgkEHealthIdChallengeHandler
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.core.auth.DefaultStoreClientNameRepository
import com.ibm.health.ehealthid.core.auth.StoreClientNameRepository
import com.ibm.health.ehealthid.core.deviceinfo.DefaultLocalDeviceInformationRepository
import com.ibm.health.ehealthid.core.deviceinfo.LocalDeviceInformationRepository
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.core.pushnotification.ShouldShowPushNotificationUseCase
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalNavigator
import com.ibm.health.ehealthid.ui.AskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.AvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.CloseAuthUseCase
import com.ibm.health.ehealthid.ui.DefaultLoginFlow
import com.ibm.health.ehealthid.ui.DefaultPendingAuthenticationsFlow
import com.ibm.health.ehealthid.ui.DefaultPushNotificationFlow
import com.ibm.health.ehealthid.ui.DeviceRegistrationFlow
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.EHealthIdCommonFlow
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.EHealthIdIdentificationFlow
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactNavigator
import com.ibm.health.ehealthid.ui.EHealthIdParFlow
import com.ibm.health.ehealthid.ui.FidoAuthFlow
import com.ibm.health.ehealthid.ui.FidoAuthFlowNavigator
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationNavigator
import com.ibm.health.ehealthid.ui.GetInTouchNavigator
import com.ibm.health.ehealthid.ui.HardeningNavigator
import com.ibm.health.ehealthid.ui.IdentificationCheckNavigator
import com.ibm.health.ehealthid.ui.LoginNavigator
import com.ibm.health.ehealthid.ui.NfcNotSupportedNavigator
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator
import com.ibm.health.ehealthid.ui.PendingAuthenticationsFlow
import com.ibm.health.ehealthid.ui.PendingAuthenticationsNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForDeviceRegistration
import com.ibm.health.ehealthid.ui.PushNotificationFlow
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.VersionCheckNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.egk.DefaultEHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.DefaultEIDActionRepository
import com.ibm.health.ehealthid.ui.eid.EIDActionRepository
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessFlow
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrFlow
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrNavigator
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator
import com.ibm.health.ehealthidpar.core.EHealthIdParEnvironment
import kotlinx.coroutines.flow.Flow

/**
 * Factory functions that build the login, challenge, eGK, eID,
 * push notification, pending authentication, FIDO auth and KVNR request flows
 * and repositories.
 */
public abstract class BaseEHealthIdDependencies(
    private val config: EHealthIdConfig,
    private val pendingAuthenticationsEvents: Flow<List<PendingAuthentication>>,
) {

    /**
     * Builds a new DefaultLoginFlow on each call. The caller supplies the navigators and
     * sub-flows, and the repositories, FIDO and SSO pieces come from this class's get accessors.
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
        // brokerActionFlow receives the same savedState and loadingNavigator as the login flow
        // itself, so broker steps read and write the same saved state. Passing a different
        // savedState here would split that state between the two flows. closeAction is the
        // top-level action from the navigation package, not a parameter of this method.
        return DefaultLoginFlow(
            savedState = savedState,
            commonFlow = commonFlow,
            identificationFlow = identificationFlow,
            parFlow = parFlow,
            parPrefs = getParPrefs(),
            parEnvironment = parEnvironment,
            renewAccessFlow = renewAccessFlow,
            loginNavigator = loginNavigator,
            loadingNavigator = loadingNavigator,
            egkErrorNavigator = egkErrorNavigator,
            userMismatchNavigator = userMismatchNavigator,
            deviceRegistrationFlow = deviceRegistrationFlow,
            storageRepo = getStorageRepo(),
            brokerActionFlow = brokerActionFlow(
                savedState = savedState,
                askScopeConsentNavigator = askScopeConsentNavigator,
                userRegistrationNavigator = userRegistrationNavigator,
                loadingNavigator = loadingNavigator,
                stepUpNavigator = stepUpNavigator,
            ),
            authRepo = getAuthRepo(),
            authPreparationFlow = getAuthPreparationFlow(),
            fidoOperations = getFidoOperations(),
            fidoFilter = getFidoFilter(),
            closeAction = closeAction,
            closeAuthUseCase = closeAuthUseCase,
            ssoManager = getSsoManager(),
            ssoStorage = getSsoStorage(),
            cookieRepo = getCookieRepo(),
        )
    }

    fun challengeFlow(
        loadingNavigator: LoadingNavigator,
        egkChallengeHandler: EgkEHealthIdChallengeHandler,
        alviChallengeHandler: AlviEHealthIdChallengeHandler,
    ): EHealthIdChallengeFlow {
        // Takes both the general auth repository and the eGK auth repository. The eGK and Alvi
        // challenge handlers are supplied by the caller.
        return DefaultEHealthIdChallengeFlow(
            loadingNavigator = loadingNavigator,
            authRepo = getAuthRepo(),
            egkChallengeHandler = egkChallengeHandler,
            alviChallengeHandler = alviChallengeHandler,
            egkAuthRepo = egkAuthRepo(),
        )
    }

    /**
     * The error presentation mapper comes from this class, while the Egk instance and both
     * navigators belong to the caller.
     */
    fun egkFlow(
        egkNavigator: EgkNavigator,
        errorNavigator: EgkErrorNavigator,
        egk: Egk,
    ): DefaultEgkScreenFlow {
        // A new StateRestorable is created on every call, so each eGK screen flow keeps its own
        // smart card state instead of sharing it with other flows.
        return DefaultEgkScreenFlow(
            egkNavigator = egkNavigator,
            errorNavigator = errorNavigator,
            errorPresentationMapper = getEgkErrorPresentationMapper(),
            egk = egk,
            restorable = SmartCardDependencies.StateRestorable(),
        )
    }

    /**
     * The eID, device information and client name repositories all pair the no-session client with
     * the cookie repository's storage. If either source changes, these three should stay
     * consistent.
     */
    fun eIDActionRepository(): EIDActionRepository =
        DefaultEIDActionRepository(
            httpClient = getNoSessionClient(),
            cookieStorage = getCookieRepo().storage,
        )

    /**
     * Unlike the other two cookie-based repositories, this one also needs FIDO operations and the
     * storage repository.
     */
    fun deviceInformationRepository(): LocalDeviceInformationRepository =
        DefaultLocalDeviceInformationRepository(
            httpClient = getNoSessionClient(),
            cookieStorage = getCookieRepo().storage,
            fidoOperations = getFidoOperations(),
            storageRepository = getStorageRepo(),
        )

    fun storeClientNameRepository(): StoreClientNameRepository =
        DefaultStoreClientNameRepository(
            httpClient = getNoSessionClient(),
            cookieStorage = getCookieRepo().storage,
        )


    /**
     * Each call returns a new use case that reads this instance's preferences and config.
     */
    fun pushNotificationUseCase(): ShouldShowPushNotificationUseCase {
        return ShouldShowPushNotificationUseCase(
            preferences = getPreferences(),
            config = config,
        )
    }

    fun pushNotificationFlow(
        handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
    ): PushNotificationFlow {
        // The use case is built fresh through pushNotificationUseCase(), and it and the flow
        // receive the same config object.
        return DefaultPushNotificationFlow(
            useCase = pushNotificationUseCase(),
            handlePushNotificationsUseCase = handlePushNotificationsUseCase,
            config = config,
        )
    }

    /**
     * Every flow built by this instance observes the same pendingAuthenticationsEvents stream
     * given to the constructor. nfcSettingsNavigator is the only nullable navigator here, and it
     * is forwarded unchanged to the login flow.
     */
    fun pendingAuthenticationsFlow(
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
        // The pending-authentications path does not reuse loginFlow(). It builds its own login
        // flow through defaultLoginFlow, with a new EHealthIdFlowSavedState wrapping the caller's
        // StateFlowStore. Changes to the wiring in loginFlow() therefore do not reach this path
        // and must be made in both places.
        return DefaultPendingAuthenticationsFlow(
            pendingAuthenticationsRepo = getPendingAuthenticationsRepo(),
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
            pendingAuthenticationEvent = pendingAuthenticationsEvents,
            storageRepo = getStorageRepo(),
            nextActionUrl = getEnvironment().pendingAuthenticationsNextActionUrl,
        )
    }

    fun fidoAuthFlow(
        loadingNavigator: LoadingNavigator,
        fidoAuthFlowNavigator: FidoAuthFlowNavigator,
    ): FidoAuthFlow {
        // isPkv is read from the config passed to the constructor, so it is fixed for the lifetime
        // of this instance.
        return FidoAuthFlow(
            fidoOperations = getFidoOperations(),
            biometryRepo = getBiometryRepo(),
            fidoAuthFlowNavigator = fidoAuthFlowNavigator,
            loadingNavigator = loadingNavigator,
            storageRepo = getStorageRepo(),
            isPkv = config.isPkv,
        )
    }

    /**
     * The KVNR request flow is backed by the KVNR order repository. Consent screens are reached
     * through the caller's UserConsentsNavigator.
     */
    fun requestKvnrFlow(
        loadingNavigator: LoadingNavigator,
        requestKvnrNavigator: RequestKvnrNavigator,
        userConsentsNavigator: UserConsentsNavigator,
    ): RequestKvnrFlow =
        RequestKvnrFlow(
            requestKvnrRepo = getKvnrOrderRepo(),
            loadingNavigator = loadingNavigator,
            requestKvnrNavigator = requestKvnrNavigator,
            userConsentsNavigator = userConsentsNavigator,
        )

}
