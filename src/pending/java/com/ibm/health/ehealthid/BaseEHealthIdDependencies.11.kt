package com.ibm.health.ehealthid

import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.closeAction
import com.ibm.health.ehealthid.core.EHealthIdBiometryRepository
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalNavigator
import com.ibm.health.ehealthid.ui.AskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.AvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.DefaultAskGematikUsageApprovalFlow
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
import com.ibm.health.ehealthid.ui.renewaccess.DefaultRenewAccessFlow
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessFlow
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrNavigator
import com.ibm.health.ehealthid.ui.requirekvnr.DefaultRequireKvnrFlow
import com.ibm.health.ehealthid.ui.requirekvnr.RequireKvnrFlow
import com.ibm.health.ehealthid.ui.requirekvnr.RequireKvnrNavigator
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator
import com.ibm.health.ehealthidpar.getEHealthIdParDeps
import kotlinx.coroutines.flow.StateFlow

/**
 * LongParameterList is suppressed because renewAccessFlow takes every navigator as its own
 * parameter.
 */
@Suppress("UnusedPrivateMember", "LongParameterList")
abstract class BaseEHealthIdDependencies {
    /**
     * Supplies kvnrBaseUrl to requireKvnrFlow.
     */
    private val config: EHealthIdConfig

    private val appLifecycleState: StateFlow<AppLifecycleState>

    /**
     * Wires the full renew-access graph from the saved state, navigators, challenge flow,
     * hardening repository and push use case given by the caller. Flows constructed directly here
     * are new on each call.
     */
    fun renewAccessFlow(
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
        nfcSettingsNavigator: NfcSettingsNavigator,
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
        // This one email flow is passed to both eIDFlow and identificationFlow, so both hold the
        // same object.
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
        // insuranceNumberFlow and vsnrFlow are also shared by eIDFlow and identificationFlow, so
        // both must be built before eIDFlow.
        val insuranceNumberFlow = insuranceNumberFlow(
            insuranceNumberNavigator,
            loadingNavigator,
        )
        val vsnrFlow = vsnrFlow(
            vsnrNavigator,
            loadingNavigator,
        )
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
        // The async identification flow receives appLifecycleState, the StateFlow held by this
        // class.
        val asyncIdentificationFlow = DefaultAsyncIdentificationFlow(
            getStorageRepo(),
            getAuthRepo(),
            getAsyncIdentRepo(),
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
        // Needs every sub-flow built above, namely async, four-fields, email, eID, insurance
        // number, VSNR and TAN step-up, plus the challenge flow supplied by the caller.
        val identificationFlow = EHealthIdIdentificationFlow(
            savedState,
            getAuthRepo(),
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
            getNfcProvider(),
            closeAction,
        )
        // commonFlow wraps identification, identification check, consent and usage approval.
        // deviceRegistrationFlow takes it, so everything above must exist first. The approval flow
        // is created inline because nothing else here uses it.
        val commonFlow = commonFlow(
            savedState,
            loadingNavigator,
            identificationFlow,
            checkIdentificationFlow,
            consentFlow,
            gematikUsageApprovalFlow(askGematikUsageApprovalNavigator, loadingNavigator)
        )
        // A single closeAuthUseCase goes to deviceRegistrationFlow, startupChecksFlow and the
        // returned DefaultRenewAccessFlow, so all three share one instance.
        val closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator)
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
        // Startup checks, PAR flow, timeout handler and reset flow form a chain in which each is
        // built from the one before it. This order cannot change.
        val startupChecksFlow = startupChecksFlow(
            savedState,
            getNfcProvider(),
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
        val timeoutHandler = timeoutHandler(
            savedState,
            parFlow,
            errorNavigator,
            loadingNavigator,
        )
        // The reset flow takes both the device registration flow and the timeout handler, so it
        // has to come after both branches are built.
        val resetDeviceFlow = resetDeviceFlow(
            savedState,
            deviceRegistrationFlow,
            timeoutHandler,
            errorNavigator,
            eHealthIdErrorNavigator,
            insuranceContactNavigator,
        )
        // The auth state repository comes from the PAR dependencies, not from a getter of this
        // class.
        val authStateRepo = getEHealthIdParDeps().authStateRepo
        return DefaultRenewAccessFlow(
            authStateRepo,
            getStorageRepo(),
            getDeviceManagementRepo(),
            renewAccessNavigator,
            loadingNavigator,
            deviceRegistrationFlow,
            resetDeviceFlow,
            closeAuthUseCase
        )
    }

    /**
     * Uses getAuthRepo() as the auth repository. renewAccessFlow calls this only while building
     * commonFlow.
     */
    fun gematikUsageApprovalFlow(
        navigator: AskGematikUsageApprovalNavigator,
        loadingNavigator: LoadingNavigator,
    ) = DefaultAskGematikUsageApprovalFlow(navigator, loadingNavigator, getAuthRepo())

    /**
     * The nested request flow shares the caller's loadingNavigator. userInfoUseCase is taken from
     * the PAR dependencies, and kvnrBaseUrl from config.
     */
    fun requireKvnrFlow(
        requireKvnrNavigator: RequireKvnrNavigator,
        requestKvnrNavigator: RequestKvnrNavigator,
        userConsentsNavigator: UserConsentsNavigator,
        loadingNavigator: LoadingNavigator
    ): RequireKvnrFlow {
        val kvnrBaseUrl = config.kvnrBaseUrl
        val eHealthIdParDeps = getEHealthIdParDeps()
        val userInfoUseCase = eHealthIdParDeps.userInfoUseCase
        val kvnrStatusRepo = getKvnrStatusRepo()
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

    abstract fun biometryRepository(): EHealthIdBiometryRepository
}
