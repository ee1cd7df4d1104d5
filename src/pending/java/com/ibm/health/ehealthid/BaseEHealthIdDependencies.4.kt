package com.ibm.health.ehealthid

import com.ibm.health.common.smartcard.SmartCardDependencies
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.closeAction
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalFlow
import com.ibm.health.ehealthid.ui.AskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.AuthNavigator
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.CloseAuthUseCase
import com.ibm.health.ehealthid.ui.DefaultDeviceRegistrationFlow
import com.ibm.health.ehealthid.ui.DefaultEHealthIdDeeplinkAuthFlow
import com.ibm.health.ehealthid.ui.DefaultEHealthIdParAuthFlow
import com.ibm.health.ehealthid.ui.DefaultEHealthIdParFlow
import com.ibm.health.ehealthid.ui.DefaultUserRegistrationFlow
import com.ibm.health.ehealthid.ui.DeviceRegistrationFlow
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlow
import com.ibm.health.ehealthid.ui.EHealthIdCommonFlow
import com.ibm.health.ehealthid.ui.EHealthIdDeeplinkAuthFlow
import com.ibm.health.ehealthid.ui.EHealthIdErrorHandler
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.EHealthIdIdentificationFlow
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactNavigator
import com.ibm.health.ehealthid.ui.EHealthIdParAuthFlow
import com.ibm.health.ehealthid.ui.EHealthIdParFlow
import com.ibm.health.ehealthid.ui.EHealthIdStartupChecksFlow
import com.ibm.health.ehealthid.ui.FidoAuthFlow
import com.ibm.health.ehealthid.ui.IdentificationCheckFlow
import com.ibm.health.ehealthid.ui.LoginFlow
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForDeviceRegistration
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForUserRegistration
import com.ibm.health.ehealthid.ui.ReEntranceFlow
import com.ibm.health.ehealthid.ui.TimeoutHandler
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.UserRegistrationFlow
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.consents.ConsentFlow
import com.ibm.health.ehealthid.ui.eid.DefaultEIDFlow
import com.ibm.health.ehealthid.ui.eid.EIDFlow
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.EmailFlow
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberFlow
import com.ibm.health.ehealthid.ui.renewaccess.ResetDeviceFlow
import com.ibm.health.ehealthid.ui.stepup.DefaultStepUpFlow
import com.ibm.health.ehealthid.ui.stepup.StepUpFlow
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrFlow
import com.ibm.health.ehealthidpar.eHealthIdParDeps

// Builds the eHealth ID flows and handlers from the repositories and services the class provides.
abstract class BaseEHealthIdDependencies {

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
        flowSavedState = savedState,
        loadingNavigator = loadingNavigator,
        errorNavigator = errorNavigator,
        parFlow = parFlow,
        parPrefs = parPrefs,
        ssoStorage = ssoStorage,
    )

    /**
     * timeoutHandler takes a parFlow, so this must be built first. It needs an existing
     * startupChecksFlow and uses the shared eHealthIdParDeps.parRepo.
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
     * A timeoutHandler must already exist, which in turn needs a parFlow. The environment always
     * comes from eHealthIdParDeps.
     */
    fun parAuthFlow(authFlow: EHealthIdAuthFlow, timeoutHandler: TimeoutHandler): EHealthIdParAuthFlow =
        DefaultEHealthIdParAuthFlow(
            authFlow = authFlow,
            environment = eHealthIdParDeps.environment,
            timeoutHandler = timeoutHandler
        )

    /**
     * Navigation is always closeAction, whatever the caller passes. Running step-ups are tracked
     * in the class-wide runningStepUpsRepo, so every StepUpFlow built here shares that record.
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
            environment = eHealthIdParDeps.environment,
            storageRepo = storageRepo,
            runningStepupsRepository = runningStepUpsRepo,
            timeoutHandler = timeoutHandler,
            navigation = closeAction,
            authNavigator = authNavigator,
        )

    /**
     * Each call builds its own broker action, push notification and re-entrance flows. All of them
     * get the same savedState and loadingNavigator as the device flow, so they read and write one
     * shared flow state. Blocked-PIN handling goes to the device-registration variant of the
     * navigator.
     */
    fun deviceRegistrationFlow(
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
            flowSavedState = savedState,
            fidoFilter = fidoFilter,
            commonFlow = commonFlow,
            fidoAuthFlow = fidoAuthFlow,
            authRepo = authRepo,
            authPreparationFlow = authPreparationFlow,
            loadingNavigator = loadingNavigator,
            navigator = deviceRegistrationNavigator,
            brokerActionFlow = brokerActionFlow(savedState, askScopeConsentNavigator,
                userRegistrationNavigator, loadingNavigator, stepUpNavigator),
            ssoManager = ssoManager,
            pushNotificationFlow = pushNotificationFlow(handlePushNotificationsUseCase),
            reEntranceFlow = reEntranceFlow(loadingNavigator, pinBlockedNavigatorForDeviceRegistration,
                authenticationNavigator, closeAuthUseCase, savedState)
        )

    /**
     * Mirrors deviceRegistrationFlow, but re-entrance uses the user-registration PIN-blocked
     * navigator. userRegistrationNavigator also goes to the broker action flow, so both flows
     * navigate through the same instance. Each call creates new broker action, push notification
     * and re-entrance flows.
     */
    fun userRegistrationFlow(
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
            flowSavedState = savedState,
            commonFlow = commonFlow,
            fidoAuthFlow = fidoAuthFlow,
            authRepo = authRepo,
            authPreparationFlow = authPreparationFlow,
            fidoFilter = fidoFilter,
            loadingNavigator = loadingNavigator,
            consentFlow = consentFlow,
            userMismatch = userMismatchNavigator,
            emailFlow = emailFlow,
            brokerActionFlow = brokerActionFlow(savedState,  askScopeConsentNavigator,
                userRegistrationNavigator, loadingNavigator, stepUpNavigator),
            ssoManager =   ssoManager,
            registerDevicePushNotificationFlow = pushNotificationFlow(handlePushNotificationsUseCase),
            reEntranceFlow = reEntranceFlow(loadingNavigator, pinBlockedNavigatorForUserRegistration,
                authenticationNavigator, closeAuthUseCase, savedState)
        )

    /**
     * Wraps only the given authFlow and adds no other dependency from this class.
     */
    fun deeplinkAuthFlow(authFlow: EHealthIdAuthFlow): EHealthIdDeeplinkAuthFlow =
        DefaultEHealthIdDeeplinkAuthFlow(authFlow)

    /**
     * The error handler is built here from savedState and the three navigators rather than passed
     * in. savedState is used only for that handler. The caller owns deviceRegistrationFlow and the
     * timeoutHandler, so they can be the same instances other flows use.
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
            environment = eHealthIdParDeps.environment,
            storageRepo = storageRepo,
            timeoutHandler = timeoutHandler,
            acrLevelManager = acrLevelManager,
            errorHandler = errorHandler(savedState, errorNavigator, eHealthIdErrorNavigator, insuranceContactNavigator)
        )

    /**
     * The identificationFlow argument is passed on as eHealthIdIdentificationFlow. authRepo and
     * ssoManager are the class-wide instances, so the common flow sees the same auth and SSO state
     * as the registration flows.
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
            flowSavedState = savedState,
            loadingNavigator = loadingNavigator,
            identificationCheckFlow = identificationCheckFlow,
            eHealthIdIdentificationFlow = identificationFlow,
            consentFlow = consentFlow,
            askGematikUsageApprovalFlow = gematikUsageApprovalFlow,
            authRepo = authRepo,
            ssoManager = ssoManager
        )

    /**
     * DefaultEIDFlow takes its arguments by position, so reordering them changes which value lands
     * in which parameter. A new StateRestorable is made per call, so two eID flows never share
     * smart card state. nfcSettingsNavigator may be null and is passed through unchanged. This
     * uses the class's own environment, not eHealthIdParDeps.environment.
     */
    fun eIDFlow(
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
     * Takes the base PinBlockedNavigator type, so both registration flows can pass their own
     * variant. authRepo, fidoFilter and fidoOperations come from the class and are the same for
     * every re-entrance flow.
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
        authenticationNavigator = authNavigator,
        pinBlockedNavigator = pinBlockedNavigator,
        fidoFilter = fidoFilter,
        fidoOperations = fidoOperations,
        closeAuthUseCase = closeAuthUseCase,
        savedState = savedState
    )

    // </editor-fold>
}
