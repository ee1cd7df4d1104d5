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
import com.ibm.health.ehealthid.ui.AuthNavigator
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.AvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlow
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.EHealthIdIdentificationFlow
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactNavigator
import com.ibm.health.ehealthid.ui.FidoAuthFlowNavigator
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationNavigator
import com.ibm.health.ehealthid.ui.GetInTouchNavigator
import com.ibm.health.ehealthid.ui.HardeningNavigator
import com.ibm.health.ehealthid.ui.IdentificationCheckNavigator
import com.ibm.health.ehealthid.ui.LoginNavigator
import com.ibm.health.ehealthid.ui.NfcNotSupportedNavigator
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForDeviceRegistration
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForUserRegistration
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.VersionCheckNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.DefaultAsyncIdentificationFlow
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.consents.RegistrationConsentNavigator
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator
import com.ibm.health.ehealthidpar.getEHealthIdParDeps
import kotlinx.coroutines.flow.StateFlow

/**
 * Base class that wires the eHealthID flows together. Subclasses provide the repositories and
 * providers that are referenced but not declared here.
 */
abstract class BaseEHealthIdDependencies {

    private val appLifecycleState: StateFlow<AppLifecycleState>

    /**
     * Builds the default authentication flow from its navigators, repositories and the sub flows
     * created by this class.
     */
    fun defaultAuthFlow(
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
        // One saved-state wrapper around the given store is created per call and passed to every
        // flow that takes saved state, so those flows all read and write the same state. Creating
        // a second instance for any single flow would split that state.
        val savedState = EHealthIdFlowSavedState(stateFlowStore)
        // Flows are built in dependency order: each one must exist before any flow that receives
        // it. This single email flow instance is reused by the eID, identification and user
        // registration flows.
        val emailFlow = emailFlow(
            savedState,
            emailNavigator,
            userMismatchNavigator,
            loadingNavigator
        )
        // consentFlow is called twice, here with the registration navigator and at
        // consentUpdateFlow with the update navigator. The result is two separate flows that share
        // only the loading navigator.
        val registrationConsentFlow = consentFlow(
            registrationConsentNavigator,
            loadingNavigator
        )
        val checkIdentificationFlow = checkIdentificationFlow(
            checkIdentificationNavigator,
            savedState
        )
        val consentUpdateFlow = consentFlow(consentUpdateNavigator, loadingNavigator)
        val insuranceNumberFlow = insuranceNumberFlow(insuranceNumberNavigator, loadingNavigator)
        val vsnrFlow = vsnrFlow(vsnrNavigator, loadingNavigator)
        // nfcSettingsNavigator may be null. It is passed on unchanged here, to the identification
        // flow and to renew access.
        val eIDFlow = eIDFlow(
            eIDNavigator, nfcSettingsNavigator, insuranceNumberFlow, vsnrFlow, emailFlow,
            loadingNavigator, errorNavigator, leaveAppNavigator
        )
        // Only this flow receives appLifecycleState.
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
        // The identification flow built above goes both into this common flow and directly into
        // the login flow, so both use one instance. The Gematik usage approval flow is created
        // here only for the common flow.
        val commonFlow = commonFlow(
            savedState, loadingNavigator, identificationFlow, checkIdentificationFlow, consentUpdateFlow,
            gematikUsageApprovalFlow(askGematikUsageApprovalNavigator, loadingNavigator)
        )
        // One close use case is shared by user registration, device registration, startup checks,
        // login and the returned auth flow. The four-fields flow takes the confirmation navigator
        // directly instead.
        val closeAuthUseCase = closeAuthUseCase(closeAuthConfirmationNavigator)
        // Shared by user and device registration.
        val fidoAuthFlow = fidoAuthFlow(loadingNavigator, fidoAuthFlowNavigator)
        // The common flow is shared by user registration, device registration and login.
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
        // Renew access receives raw navigators, the challenge flow and the hardening repository
        // rather than the sub flows built above, so it does not reuse those instances.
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
        // Startup checks must be built before the login flow because parFlow takes this instance.
        // The same instance is also handed to authFlow.
        val startupFlow = startupChecksFlow(
            savedState, nfcProvider, nfcNotSupportedNavigator,
            versionCheckNavigator, hardeningNavigator, loadingNavigator, hardeningRepo,
            closeAuthUseCase
        )
        // The environment is read from getEHealthIdParDeps() on every call to defaultAuthFlow, not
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
            getEHealthIdParDeps().environment,
            closeAuthUseCase
        )
        // The returned flow is the entry point. Every other flow built here is reachable only
        // through it.
        return authFlow(
            savedState, authNavigator, errorNavigator, insuranceContactNavigator, startupFlow,
            userRegistrationFlow, deviceRegistrationFlow, loginFlow,
            closeAuthUseCase, eHealthIdErrorNavigator, handlePushNotificationsUseCase
        )
    }
}
