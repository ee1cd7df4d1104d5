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
import com.ibm.health.ehealthid.ui.ChangePinFlow
import com.ibm.health.ehealthid.ui.ChangePinNavigator
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.DefaultChangePinFlow
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.EHealthIdIdentificationFlow
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactNavigator
import com.ibm.health.ehealthid.ui.FidoAuthFlowNavigator
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationNavigator
import com.ibm.health.ehealthid.ui.GetInTouchNavigator
import com.ibm.health.ehealthid.ui.HardeningNavigator
import com.ibm.health.ehealthid.ui.IdentificationCheckNavigator
import com.ibm.health.ehealthid.ui.NfcNotSupportedNavigator
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForChangePin
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForDeviceRegistration
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.VersionCheckNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.DefaultAsyncIdentificationFlow
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessFlow
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator
import kotlinx.coroutines.flow.StateFlow

/**
 * Assembles the change-PIN and renew-access flows. Navigators are supplied per call, while
 * repositories and other shared pieces are referenced by name rather than passed in.
 */
public abstract class BaseEHealthIdDependencies {

    /**
     * This is read only to hand to the async identification flow in changePinFlow.
     */
    private val appLifecycleState: StateFlow<AppLifecycleState>

    /**
     * Builds the change-PIN flow, wiring it to a reset-device flow that is assembled
     * from the given navigators and the shared dependencies.
     */
    public fun changePinFlow(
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
        // This one saved-state wrapper goes to every sub-flow here that takes one, so they all
        // share the single store passed in: email, identification check, identification, common,
        // reset-device, device registration, timeout handler, PAR and startup checks.
        val savedState = EHealthIdFlowSavedState(stateFlowStore)
        // Built once and given to both the eID flow and the identification flow, so both drive the
        // same email flow instance.
        val emailFlow = emailFlow(savedState, emailNavigator, userMismatchNavigator, loadingNavigator)
        val checkIdentificationFlow = checkIdentificationFlow(checkIdentificationNavigator, savedState)
        val consentFlow = consentFlow(consentUpdateNavigator, loadingNavigator)
        // The insurance-number flow and the VSNR flow below also go, as the same instances, to
        // both the eID flow and the identification flow.
        val insuranceNumberFlow = insuranceNumberFlow(insuranceNumberNavigator, loadingNavigator)
        val vsnrFlow = vsnrFlow(vsnrNavigator, loading = loadingNavigator)
        // This must come after the email, insurance-number and VSNR flows because it takes them as
        // inputs. nfcSettingsNavigator may be null and is passed on unchanged, as it is to the
        // identification flow.
        val eIDFlow = eIDFlow(
            navigator = eIDNavigator,
            nfcSettingsNavigator = nfcSettingsNavigator,
            insuranceNumberFlow = insuranceNumberFlow,
            vsnrFlow = vsnrFlow,
            emailFlow = emailFlow,
            loading = loadingNavigator,
            error = errorNavigator,
            leaveAppNavigator = leaveAppNavigator
        )
        // A new instance is built on every call. It is given appLifecycleState and is used only as
        // an input to the identification flow.
        val asyncIdentificationFlow = DefaultAsyncIdentificationFlow(
            storageRepo,
            authRepo,
            asyncIdentRepo,
            asyncIdentificationNavigator,
            getInTouchNavigator,
            loadingNavigator,
            appLifecycleState,
        )
        // The same closeAuthConfirmationNavigator also feeds the close-auth use case shared by
        // device registration and the startup checks.
        val fourFieldsRegistrationFlow = fourFieldsRegistrationFlow(
            loadingNavigator,
            fourFieldsRegistrationNavigator,
            closeAuthConfirmationNavigator
        )

        // Used only inside the identification flow, which also receives tanNavigator directly.
        val tanStepUpFlow = tanStepUpFlow(loadingNavigator, tanNavigator)
        // The identification flow gets egkErrorNavigator as its error navigator, while the eID
        // flow, the timeout handler and the reset-device flow get the general errorNavigator.
        // closeAction is the imported top-level value, not a parameter of this method.
        val commonFlow = commonFlow(
            savedState,
            loading = loadingNavigator,
            identificationFlow = EHealthIdIdentificationFlow(
                savedState,
                authRepository = authRepo,
                eIDActionRepository = eIDActionRepository(),
                localDeviceInformationRepository = deviceInformationRepository(),
                loadingNavigator,
                errorNavigator = egkErrorNavigator,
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
            checkIdentificationFlow = checkIdentificationFlow,
            consentFlow = consentFlow,
            gematikUsageApprovalFlow = gematikUsageApprovalFlow(askGematikUsageApprovalNavigator, loadingNavigator)
        )
        // Shared by the device registration and the startup checks.
        val closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator)
        // This reset-device flow is the outermost piece and becomes the change-PIN flow's
        // authorizedCommunicationFlow. The layers nest: startup checks sit inside the PAR flow,
        // the PAR flow inside the timeout handler, and the timeout handler and device registration
        // flow inside this flow. Changing the nesting changes which wrapper sees the inner flow's
        // results.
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
        // Uses pinBlockedNavigatorForChangePin, while the device registration flow above uses
        // pinBlockedNavigatorForDeviceRegistration. The two parameters are not interchangeable.
        // storageRepo is the same repository given to the async identification flow.
        return DefaultChangePinFlow(
            fidoOperations = eHealthIdDeps.fidoOperations,
            postAuthHistoryService = postAuthHistoryService,
            navigator = navigator,
            pinBlockedNavigator = pinBlockedNavigatorForChangePin,
            loadingNavigator = loadingNavigator,
            authorizedCommunicationFlow = authorizedCommunicationFlow,
            closeAction = closeAction,
            storageRepository = storageRepo,
            logoutUseCase = logoutUseCase
        )
    }

    /** Wraps the store in an [EHealthIdFlowSavedState] and builds the renew-access flow from it. */
    public fun renewAccessFlow(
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
        // Every argument except the store is passed through unchanged and in the same order. The
        // store is wrapped in a new EHealthIdFlowSavedState on each call. Unlike the change-PIN
        // flow, this takes no change-PIN pin-blocked navigator.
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
}
