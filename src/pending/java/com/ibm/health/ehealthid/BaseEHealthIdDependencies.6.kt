package com.ibm.health.ehealthid

import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.egk.Egk
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.egk.ui.EgkNavigator
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.closeAction
import com.ibm.health.ehealthid.core.AlviEHealthIdChallengeHandler
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.core.auth.broker.BrokerActionFlow
import com.ibm.health.ehealthid.core.auth.broker.DefaultBrokerActionFlow
import com.ibm.health.ehealthid.core.email.BaseEmailExceptionHandler
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalNavigator
import com.ibm.health.ehealthid.ui.AskScopeConsentFlow
import com.ibm.health.ehealthid.ui.AskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.AvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.ChangeDefaultLoginOptionFlow
import com.ibm.health.ehealthid.ui.ChangeDefaultLoginOptionNavigator
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.DefaultAskScopeConsentFlow
import com.ibm.health.ehealthid.ui.DefaultChangeDefaultLoginOptionFlow
import com.ibm.health.ehealthid.ui.DefaultIdentificationCheckFlow
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactNavigator
import com.ibm.health.ehealthid.ui.FidoAuthFlowNavigator
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationFlow
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationNavigator
import com.ibm.health.ehealthid.ui.GetInTouchNavigator
import com.ibm.health.ehealthid.ui.HardeningNavigator
import com.ibm.health.ehealthid.ui.IdentificationCheckFlow
import com.ibm.health.ehealthid.ui.IdentificationCheckNavigator
import com.ibm.health.ehealthid.ui.LoginNavigator
import com.ibm.health.ehealthid.ui.NfcNotSupportedNavigator
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator
import com.ibm.health.ehealthid.ui.PinBlockedNavigatorForDeviceRegistration
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.VersionCheckNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.consents.ConsentFlow
import com.ibm.health.ehealthid.ui.consents.ConsentNavigator
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.consents.DefaultConsentFlow
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.ChangeEmailFlow
import com.ibm.health.ehealthid.ui.email.ChangeEmailNavigator
import com.ibm.health.ehealthid.ui.email.DefaultChangeEmailFlow
import com.ibm.health.ehealthid.ui.email.DefaultEmailFlow
import com.ibm.health.ehealthid.ui.email.EmailFlow
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.DefaultInsuranceNumberFlow
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberFlow
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanStepUpFlow
import com.ibm.health.ehealthid.ui.vsnr.DefaultVsnrFlow
import com.ibm.health.ehealthid.ui.vsnr.VsnrFlow
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator
import com.ibm.health.ehealthidpar.eHealthIdParDeps

/**
 * Builds the eHealth ID flows. Each factory call creates new flow objects from the navigators
 * passed in and the repositories, clients and closeAction available to this class.
 */
abstract class BaseEHealthIdDependencies {

  /**
   * The AskScopeConsentFlow is created here from the given navigators rather than passed in, so
   * each broker flow gets its own instance. The email repository comes from eHealthIdParDeps, not
   * from this class.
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
      DefaultEgkChallengeHandler(navigator, this, errorNavigator, egk),
      alviChallengeHandler,
    )

  /**
   * Every navigator is forwarded unchanged to defaultLoginFlow, which builds the login flow nested
   * inside this one. Its arguments are positional, so the order here must match that function's
   * parameter list exactly. The nested flow gets a new EHealthIdFlowSavedState over the given
   * store. fidoAuthFlowNavigator is used twice, by the FIDO auth flow and by the nested login
   * flow. nfcSettingsNavigator may be null and is passed on as is.
   */
  fun changeDefaultLoginOptionFlow(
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
   * A new close-auth use case is built from the confirmation navigator for every registration
   * flow.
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
   * The consent repository is passed first, before the loading navigator and then the consent
   * navigator.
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

  fun tanStepUpFlow(
    loadingNavigator: LoadingNavigator,
    tanNavigator: TanNavigator,
  ): TanStepUpFlow =
    TanStepUpFlow(
      authRepo,
      tanNavigator,
      loadingNavigator,
    )

  /**
   * closeAction is passed by name, and the saved state is supplied by the caller rather than
   * created here.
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
   * The first email repository is built on noSessionClient, the second comes from
   * eHealthIdParDeps. The exception handler is created per call from the loading and user-mismatch
   * navigators.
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
   * The KVNR provider is passed alongside authRepo, and closeAction is passed so the flow can
   * close.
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

  fun vsnrFlow(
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
   * Argument order is navigator, then loadingNavigator, then authRepo, which differs from the
   * order used by consentFlow.
   */
  fun askScopeConsentFlow(
    navigator: AskScopeConsentNavigator,
    loadingNavigator: LoadingNavigator,
  ): AskScopeConsentFlow =
    DefaultAskScopeConsentFlow(navigator,loadingNavigator, authRepo)

  /**
   * Each call wraps the store in a new EHealthIdFlowSavedState, so separate calls share state only
   * through the store itself.
   */
  fun changeEmailFlow(
    stateFlowStore: StateFlowStore,
    loadingNavigator: LoadingNavigator,
    navigator: ChangeEmailNavigator,
  ): ChangeEmailFlow {
    // The saved state and the session-bound repository are shared by both flows.
    val state = EHealthIdFlowSavedState(stateFlowStore)
    // This repository is built on sessionClient, while emailFlow builds its repository on
    // noSessionClient.
    val repository = emailRepo(sessionClient)
    // The inner email flow gets a BaseEmailExceptionHandler built from the loading navigator
    // alone, so unlike emailFlow no user-mismatch navigator is involved. The same
    // ChangeEmailNavigator drives both the inner and the outer flow.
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
}
