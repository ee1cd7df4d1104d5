package com.ibm.health.ehealthid

import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.closeAction
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalNavigator
import com.ibm.health.ehealthid.ui.AskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.AvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.EHealthIdIdentificationFlow
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactNavigator
import com.ibm.health.ehealthid.ui.EHealthIdParFlow
import com.ibm.health.ehealthid.ui.FidoAuthFlowNavigator
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationNavigator
import com.ibm.health.ehealthid.ui.GetInTouchNavigator
import com.ibm.health.ehealthid.ui.HardeningNavigator
import com.ibm.health.ehealthid.ui.IdentificationCheckNavigator
import com.ibm.health.ehealthid.ui.LoginFlow
import com.ibm.health.ehealthid.ui.LoginNavigator
import com.ibm.health.ehealthid.ui.NfcNotSupportedNavigator
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForDeviceRegistration
import com.ibm.health.ehealthid.ui.TimeoutHandler
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.VersionCheckNavigator
import com.ibm.health.ehealthid.ui.account.DeleteEHealthIdFlow
import com.ibm.health.ehealthid.ui.account.DeleteEHealthIdNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.DefaultAsyncIdentificationFlow
import com.ibm.health.ehealthid.ui.consentmanagement.DefaultEHealthIdConsentManagementFlow
import com.ibm.health.ehealthid.ui.consentmanagement.EHealthIdConsentManagementFlow
import com.ibm.health.ehealthid.ui.consentmanagement.EHealthIdConsentManagementNavigator
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.devicemanagement.DefaultDeviceManagementFlow
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementFlow
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementNavigator
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the device management, consent, deletion, timeout and login flows and
 * wires their navigators and repositories together.
 */
abstract class BaseEHealthIdDependencies {
    private val appLifecycleState: StateFlow<AppLifecycleState>

    fun deviceManagementFlow(
        loadingNavigator: LoadingNavigator,
        navigator: DeviceManagementNavigator,
    ): DeviceManagementFlow = DefaultDeviceManagementFlow(
        repository = deviceManagementRepo,
        resetUseCase = resetUseCase,
        navigator = navigator,
        loadingNavigator = loadingNavigator
    )

    /**
     * The consent flow also gets the device management repository and reset use case. It shares
     * them with the device management and deletion flows.
     */
    fun consentManagementFlow(
        loadingNavigator: LoadingNavigator,
        navigator: EHealthIdConsentManagementNavigator
    ): EHealthIdConsentManagementFlow = DefaultEHealthIdConsentManagementFlow(
        repo = consentManagementRepo,
        deviceManagementRepo = deviceManagementRepo,
        resetUseCase = resetUseCase,
        navigator = navigator,
        loadingNavigator = loadingNavigator,
    )

    /**
     * The arguments are passed by position in the order the DeleteEHealthIdFlow constructor
     * declares.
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

    /**
     * Builds a timeout handler around a default PAR flow whose state comes from the given store.
     */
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
        // One saved-state instance is built here and handed both to the timeout handler and to the
        // PAR flow, so both read and write the same state; building a second instance for either
        // would split them.
        val state = EHealthIdFlowSavedState(stateFlowStore)
        return timeoutHandler(
            state = state,
            eHealthIdParFlow = defaultParFlow(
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
     * Wraps the startup checks in a PAR flow. Each call creates a new close-auth use case from the
     * given confirmation navigator.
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
        state = savedState,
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
     * Wraps the store in a new EHealthIdFlowSavedState on each call. Callers that need to share
     * that state with other flows should use the savedState overload instead.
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

    /**
     * Flows are built bottom-up because later flows take earlier ones as arguments, so a flow has
     * to be declared before any flow that uses it. Every flow here gets the same savedState, so
     * they all share one flow state.
     */
    fun defaultLoginFlow(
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
        // The email flow is created once and shared by the eID flow and the identification flow.
        val emailFlow = emailFlow(
            state = savedState,
            emailNavigator = emailNavigator,
            userMismatchNavigator = userMismatchNavigator,
            loadingNavigator = loadingNavigator
        )
        val checkIdentificationFlow = checkIdentificationFlow(
            checkIdentificationNavigator = checkIdentificationNavigator,
            savedState = savedState,
        )
        // The consent, insurance number and VSNR flows only need their navigator plus the shared
        // loading navigator.
        val consentFlow = consentFlow(consentUpdateNavigator, loadingNavigator)
        val insuranceNumberFlow =
            insuranceNumberFlow(insuranceNumberNavigator, loadingNavigator)
        val vsnrFlow =
            vsnrFlow(
                vsnrNavigator,
                loadingNavigator
            )
        // The eID flow receives the same insurance number, VSNR and email flow instances that are
        // later passed to identificationFlow, so both work on the same sub-flow objects.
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
        // Gets the app lifecycle state along with the storage, auth and async-ident repositories,
        // which are shared with the rest of these dependencies.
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
            loadingNavigator, fourFieldsRegistrationNavigator, closeAuthConfirmationNavigator
        )

        val tanStepUpFlow = tanStepUpFlow(
            loadingNavigator, tanNavigator
        )

        // This identification flow instance is passed to both commonFlow and loginFlow below. Its
        // sub-flows are the shared instances built above, so they are not rebuilt.
        val identificationFlow = EHealthIdIdentificationFlow(
            state = savedState,
            authRepository = authRepo,
            eid = eIDActionRepository(),
            nfcProvider = nfcProvider,
            deviceInformationRepository = deviceInformationRepository(),
            loadingNavigator = loadingNavigator,
            egkErrorNavigator = egkErrorNavigator,
            userMismatchNavigator = userMismatchNavigator,
            nfcSettingsNavigator = nfcSettingsNavigator,
            eidNavigator = eIDNavigator,
            availableIdentsNavigator = availableIdentsNavigator,
            stepUpNavigator = stepUpNavigator,
            tanNavigator = tanNavigator,
            challengeFlow = challengeFlow,
            asyncIdentificationFlow = asyncIdentificationFlow,
            fourFieldsRegistrationFlow = fourFieldsRegistrationFlow,
            emailFlow = emailFlow,
            userRegistrationNavigator = userRegistrationNavigator,
            deviceRegistrationNavigator = deviceRegistrationNavigator,
            eidFlow = eIDFlow,
            insuranceNumberFlow = insuranceNumberFlow,
            vsnrFlow = vsnrFlow,
            tanStepUpFlow = tanStepUpFlow,
            closeAction = closeAction,
        )

        // Combines identification, identification check and consent. The Gematik usage approval
        // flow is created inline, so commonFlow is its only user.
        val commonFlow = commonFlow(
            state = savedState,
            loadingNavigator = loadingNavigator,
            identificationFlow = identificationFlow,
            checkIdentificationFlow = checkIdentificationFlow,
            consentFlow = consentFlow,
            gematikUsageApprovalFlow = gematikUsageApprovalFlow(
                askGematikUsageApprovalNavigator,
                loadingNavigator
            )
        )

        // This single close-auth use case is shared by the device registration flow, the startup
        // checks and the login flow, so it has to be created before deviceRegistrationFlow below.
        val closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator)

        // The FIDO auth flow is created inline, so only device registration uses it. It reuses
        // commonFlow and the shared closeAuthUseCase.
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

        // The arguments are passed by position, so their order must follow the renewAccessFlow
        // declaration. It receives the same savedState and navigators as this login flow and is
        // built before loginFlow, which takes it as an argument.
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

        // The startup-checks slot gets the same PAR-wrapped startup checks that defaultParFlow
        // builds, but assembled inline so they reuse this function's closeAuthUseCase instead of
        // creating another one.
        val loginFlow = loginFlow(
            state = savedState,
            commonFlow = commonFlow,
            identificationFlow = identificationFlow,
            renewAccessFlow = renewAccessFlow,
            loginNavigator = loginNavigator,
            scopeConsentNavigator = askScopeConsentNavigator,
            userRegistrationNavigator = userRegistrationNavigator,
            stepUpNavigator = stepUpNavigator,
            loadingNavigator = loadingNavigator,
            egkErrorNavigator = egkErrorNavigator,
            userMismatchNavigator = userMismatchNavigator,
            deviceRegistrationFlow = deviceRegistrationFlow,
            startupChecksFlow = parFlow(
                state = savedState,
                loadingNavigator = loadingNavigator,
                startupChecksFlow = startupChecksFlow(
                    state = savedState,
                    nfcProvider = nfcProvider,
                    nfcNotSupportedNavigator = nfcNotSupportedNavigator,
                    versionCheckNavigator = versionCheckNavigator,
                    hardeningNavigator = hardeningNavigator,
                    loadingNavigator = loadingNavigator,
                    hardeningRepo = hardeningRepo,
                    closeAuthUseCase = closeAuthUseCase,
                ),
            ),
            environment = eHealthIdParDeps.environment,
            closeAuthUseCase = closeAuthUseCase,
        )

        return loginFlow
    }

}
