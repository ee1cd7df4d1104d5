package com.ibm.health.ehealthid

import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalNavigator
import com.ibm.health.ehealthid.ui.AskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.AuthNavigator
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.AvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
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
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.VersionCheckNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.stepup.StepUpFlow
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator

/**
 * The long parameter list is allowed because defaultStepUpFlow takes every navigator and
 * collaborator explicitly and only forwards them by name. The class holds no state of its own, so
 * the caller controls everything each sub-flow receives.
 */
@Suppress("LongParameterList")
abstract class BaseEHealthIdDependencies {

    /**
     * Builds the default step-up flow. The login flow, the timeout handler (with its PAR flow)
     * and the error handler all share one saved state.
     */
    @OptIn(EHealthIdOpenDependency::class)
    fun defaultStepUpFlow(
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
        // Created once per call and handed to the login flow, the timeout handler, the PAR flow
        // nested inside it and the error handler, so all four work on this one object over the
        // given store. Passing any of them a different instance would take it out of that shared
        // state.
        val savedState = EHealthIdFlowSavedState(stateFlowStore = stateFlowStore)

        // Some dependencies reach more than one sub-flow. errorNavigator goes to the login flow,
        // the timeout handler and the error handler. eHealthIdErrorNavigator and
        // insuranceContactNavigator go to both the login flow and the error handler; the login
        // flow gets eHealthIdErrorNavigator as errorNavigatorForEhi. loadingNavigator goes to the
        // login flow, the PAR flow and the timeout handler. hardeningNavigator, hardeningRepo,
        // nfcNotSupportedNavigator, versionCheckNavigator and closeAuthConfirmationNavigator go to
        // both the login flow and the PAR flow. Replacing a shared dependency means changing every
        // place it is passed. authNavigator goes only to stepUpFlow itself, never into the login
        // flow. nfcSettingsNavigator is the only nullable parameter and is forwarded unchanged, so
        // the login flow has to accept null. pinBlockedNavigatorForDeviceRegistration reaches the
        // login flow as pinBlockedNavigator.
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
                errorNavigatorForEhi = eHealthIdErrorNavigator,
                insuranceContactNavigator = insuranceContactNavigator,
                authenticationNavigator = authenticationNavigator,
                pinBlockedNavigator = pinBlockedNavigatorForDeviceRegistration,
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
}
