/*
 * Builds the eHealthID user interface object graph: lazily created shared values such as the legal
 * links, a string resolver and image processing, factory methods for view models, open factory
 * methods for navigators, and builders for the multi-step flows. Each flow builder calls the
 * navigator factories again and hands the results, by position, to a matching factory on
 * eHealthIdDeps. Overriding one open navigator method in a subclass therefore changes every flow
 * built afterwards that calls it. Lazy properties are created once per instance on first access,
 * while navigator factories that call a constructor return a new object on each call. initDone
 * must be called to start the background collectors for login state, pending authentications and
 * passcode availability, which run in mainScope. userConsentNavigator, and through it
 * requestKvnrFlow, requireKvnrFlow and requestKvnrViewModel, need the consent UI dependencies to
 * be initialized first.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.base.baseAndroidDeps
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.egk.Egk
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.egk.ui.EgkNavigator
import com.ibm.health.common.navigation.android.ActivityNavigator
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.photo.sdk.ImageProcessing
import com.ibm.health.common.photo.sdk.ImageProcessingProvider
import com.ibm.health.common.security.android.checks.isPassCodeAvailable
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.config.eHealthIdWLDeps
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.ui.account.DeleteEHealthIdFlow
import com.ibm.health.ehealthid.ui.account.DeleteEHealthIdNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.card.EHealthIdCardViewModel
import com.ibm.health.ehealthid.ui.card.EHealthIdServicesForLevelViewModel
import com.ibm.health.ehealthid.ui.changepin.ChangePinViewModel
import com.ibm.health.ehealthid.ui.consentmanagement.EHealthIdConsentManagementFlow
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.consents.RegistrationConsentNavigator
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementFlow
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementNavigator
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.ChangeEmailFlow
import com.ibm.health.ehealthid.ui.email.ChangeEmailNavigator
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.DefaultInsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultAskGematikUsageApprovalNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultAskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultAsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultAuthNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultAuthenticationNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultAvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultChangeDefaultLoginOptionNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultChangeEmailNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultChangePinNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultCloseAuthConfirmationNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultConsentManagementNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultDeleteEHealthIdNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultDeviceManagementNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultDeviceNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultDeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultEHealtIdErrorNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultEIDNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultEmailNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultFidoAuthFlowNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultFourFieldsRegistrationNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultGetInTouchNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultHardeningNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultIdentificationCheckNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultInsuranceContactNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultLoginNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultNfcNotSupportedNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultNfcSettingsNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultPendingAuthenticationsNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultRegistrationConsentNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultRenewAccessNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultRequestKvnrNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultRequireKvnrNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultStepUpNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultTanNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultUserMismatchNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultUserRegistrationNavigator
import com.ibm.health.ehealthid.ui.navigation.DefaultVersionCheckNavigator
import com.ibm.health.ehealthid.ui.navigation.EHealthIdBackTrigger
import com.ibm.health.ehealthid.ui.navigation.PinBlockedNavigatorForChangePin
import com.ibm.health.ehealthid.ui.navigation.PinBlockedNavigatorForDeviceRegistration
import com.ibm.health.ehealthid.ui.navigation.PinBlockedNavigatorForUserRegistration
import com.ibm.health.ehealthid.ui.profile.EHealthIdProfileItems
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessFlow
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.requestkvnr.AcademicTitle
import com.ibm.health.ehealthid.ui.requestkvnr.BirthData
import com.ibm.health.ehealthid.ui.requestkvnr.CountryCode
import com.ibm.health.ehealthid.ui.requestkvnr.Gender
import com.ibm.health.ehealthid.ui.requestkvnr.NobiliaryParticle
import com.ibm.health.ehealthid.ui.requestkvnr.NobiliaryTitle
import com.ibm.health.ehealthid.ui.requestkvnr.PersonalData
import com.ibm.health.ehealthid.ui.requestkvnr.RegistrationAddressData
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrFlow
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrNavigator
import com.ibm.health.ehealthid.ui.requestkvnr.profile.RequestKvnrStatusViewModel
import com.ibm.health.ehealthid.ui.requestkvnr.viewmodel.RequestKvnrAddressDetailsViewModel
import com.ibm.health.ehealthid.ui.requestkvnr.viewmodel.RequestKvnrBirthDetailsViewModel
import com.ibm.health.ehealthid.ui.requestkvnr.viewmodel.RequestKvnrPersonalDataViewModel
import com.ibm.health.ehealthid.ui.requirekvnr.RequireKvnrFlow
import com.ibm.health.ehealthid.ui.requirekvnr.RequireKvnrNavigator
import com.ibm.health.ehealthid.ui.services.ActiveServicesUseCase
import com.ibm.health.ehealthid.ui.stepup.StepUpFlow
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.viewmodels.AccessInfoViewModel
import com.ibm.health.ehealthid.ui.viewmodels.FourFieldsRegistrationViewModel
import com.ibm.health.ehealthid.ui.viewmodels.ResumeStepUpViewModel
import com.ibm.health.ehealthid.ui.viewmodels.TanStepUpViewModel
import com.ibm.health.ehealthid.ui.vsnr.DefaultVsnrNavigator
import com.ibm.health.ehealthid.ui.vsnr.VsnrNavigator
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import com.ibm.health.ehealthidpar.core.getCurrentAcrLevel
import com.ibm.health.ui.LoadingNavigator
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.dialog.DefaultLeaveAppNavigator
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ScreenFlowNavigator
import com.ibm.health.ui.smartcard.DefaultEgkErrorNavigator
import com.ibm.health.ui.smartcard.DefaultEgkNavigator
import com.ibm.health.ui.smartcard.combinedPinChangeMapper
import com.ibm.health.ui.smartcard.SmartCardDepsPinSecureValidator
import com.ibm.ibmhealth.consents.di.consentUiDepsIsInitialized
import com.ibm.ibmhealth.consents.ui.DefaultUserConsentsNavigator

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_link_data_privacy
import uistrings.com.ibm.health.ehealthid.s_idp_common_link_imprint
import uistrings.com.ibm.health.ehealthid.s_idp_common_link_terms_and_conditions

/**
 * Dependency Injection container for eHealthID UI.
 */
open class EHealthIdUiDependencies(
    val eHealthIdUiConfig: EHealthIdUiConfig
) {
    /**
     * Created on first access and then kept for the lifetime of this instance. The provider's
     * object gets the application context inside also before the lazy delegate stores it, so every
     * reader sees an instance whose context is already set. Because also returns its receiver, the
     * cached value is the provider's object itself.
     */
    val imageProcessing: ImageProcessing by lazy {
        ImageProcessingProvider.provideImageProcessing().also { processing ->
            processing.setAppContext(baseAndroidDeps.application)
        }
    }

    /**
     * Hosts the collectors launched by initDone. MainScope from kotlinx.coroutines runs on the
     * main dispatcher with a supervisor job, so a failing child does not cancel the scope's other
     * children. It is created only when first read, and nothing in this class cancels it.
     */
    internal val mainScope by lazy { MainScope() }

    /**
     * Runs during construction, before any lazy member or factory method of this instance can be
     * used. Whatever initialization reading combinedPinChangeMapper triggers is therefore finished
     * before any flow or navigator is built here.
     */
    init {
        // Accessed only for its initialization side effect
        @Suppress("UNUSED_EXPRESSION")
        combinedPinChangeMapper
    }

    /**
     * Three links in a fixed order: terms and conditions, data privacy, imprint. Each label is a
     * string id, while each URL is read from Android string resources once, on first access. The
     * list is cached after that, so a later locale or configuration change does not update the
     * URLs. userConsentNavigator reads the list from this instance, and egkNavigator reads it
     * through eHealthIdUiDeps.
     */
    val eHealthIdLegalLinks: List<LegalLinkItem> by lazy {
        listOf(
            LegalLinkItem(
                label = EHealthIdStringId.s_idp_common_link_terms_and_conditions,
                url = baseAndroidDeps.applicationContext.getString(R.string.s_idp_url_policy)
            ),
            LegalLinkItem(
                label = EHealthIdStringId.s_idp_common_link_data_privacy,
                url = baseAndroidDeps.applicationContext.getString(R.string.s_idp_url_privacy)
            ),
            LegalLinkItem(
                label = EHealthIdStringId.s_idp_common_link_imprint,
                url = baseAndroidDeps.applicationContext.getString(R.string.s_idp_url_imprint)
            )
        )
    }

    /**
     * Open so a subclass can supply its own resolver. activeServicesUseCase and
     * requestKvnrPersonalDataViewModel both read it through this property, so an override reaches
     * them too. The default resolver is built once from the application context.
     */
    open val uiStringResolver: UiStringResolver by lazy {
        UiStringResolver(baseAndroidDeps.applicationContext)
    }

    /**
     * Launches three collectors in mainScope that keep running after this call returns. Each call
     * launches a further set, so calling it twice makes every event reach two collectors of each
     * kind.
     */
    @Suppress("RedundantCompanionReference")
    internal fun initDone() {
        // One ActivityNavigator is created per call and used by the login state collector for
        // every later login state change.
        val activityNavigator = ActivityNavigator()

        // drop(1) discards the first value the login state stream emits after subscribing, so the
        // collector reacts only to the values that follow. For example, if the stream emits logged
        // out and then logged in, only logged in reaches the collector. The bound reference
        // ::collect is taken on one collector object, which then receives every remaining value.
        eHealthIdParDeps.authStateRepo.loginState
            .drop(1)
            .onEach(InitDoneAuthStateCollector(activityNavigator)::collect)
            .launchIn(mainScope)
        // Pending authentication events are collected without skipping, so the first event is
        // handled as well. A single collector object created here handles every event.
        eHealthIdDeps.pendingAuthenticationsEvents
            .onEach(InitDonePendingAuthsCollector()::collect)
            .launchIn(mainScope)

        // isPassCodeAvailable() returns a stream here. Every value it emits, including the first,
        // goes to the foreground collector.
        isPassCodeAvailable()
            .onEach(InitDoneForegroundCollector()::collect)
            .launchIn(mainScope)
    }

    /**
     * Builds a new ChangePinViewModel that runs in the caller's scope. The PIN validator comes
     * from eHealthIdDeps, and the caller supplies the failed attempt stream, so the view model
     * reacts to whatever that stream holds.
     */
    fun changePinViewModel(
        scope: CoroutineScope,
        failedPinAttempt: StateFlow<EHealthIdFailedPinAttempt?>,
    ) = ChangePinViewModel(
        scope,
        eHealthIdDeps.fidoPinSecureValidator,
        failedPinAttempt,
    )

    /**
     * Forwards the caller's four input states by name. Nothing is stored in this container, so a
     * new view model results from each call.
     */
    fun fourFieldRegistrationViewModel(
        scope: CoroutineScope,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState
    ) = FourFieldsRegistrationViewModel(
        scope = scope,
        firstName = firstName,
        lastName = lastName,
        dateOfBirth = dateOfBirth,
        insuranceNumber = insuranceNumber
    )

    /**
     * Forwards the TAN input and the code-scanned flag by position to a new TanStepUpViewModel.
     * Neither value is held here.
     */
    fun tanViewModel(
        scope: CoroutineScope,
        tan: InputState,
        codeScanned: StateFlow<Boolean>,
    ) = TanStepUpViewModel(
        scope,
        tan,
        codeScanned,
    )

    /**
     * Builds both a renew access flow and a step-up flow on the same navigator and the same state
     * store, so both flows navigate within one screen flow. The current ACR level is read from the
     * auth state repository once, when this view model is built, and passed along with the ACR
     * level manager.
     */
    fun accessInfoViewModel(
        scope: CoroutineScope,
        screenFlowNavigator: ScreenFlowNavigator,
        stateFlowStore: StateFlowStore,
    ): AccessInfoViewModel {
        // The underlying navigator is read once and reused for both flows.
        val navigator = screenFlowNavigator.navigator
        return AccessInfoViewModel(
            scope,
            renewAccessFlow(
                navigator,
                stateFlowStore
            ),
            stepUpFlow(
                navigator,
                stateFlowStore
            ),
            eHealthIdParDeps.authStateRepo.getCurrentAcrLevel(),
            eHealthIdDeps.acrLevelManager
        )
    }

    /**
     * Builds a new use case on each call. It uses uiStringResolver, so an overridden resolver
     * applies here, and it reads isPkv from eHealthIdParDeps at the moment of the call.
     */
    fun activeServicesUseCase() = ActiveServicesUseCase(
        uiStringResolver,
        eHealthIdParDeps.isPkv,
    )

    /**
     * Like accessInfoViewModel, but with only the step-up flow and with the running step-ups
     * repository from eHealthIdDeps. The ACR level is again read once, at construction.
     */
    fun resumeStepUpViewModel(
        scope: CoroutineScope,
        screenFlowNavigator: ScreenFlowNavigator,
        stateFlowStore: StateFlowStore
    ) = ResumeStepUpViewModel(
        scope,
        eHealthIdDeps.runningStepUpsRepo,
        stepUpFlow(
            screenFlowNavigator.navigator,
            stateFlowStore
        ),
        eHealthIdParDeps.authStateRepo.getCurrentAcrLevel(),
        eHealthIdDeps.acrLevelManager
    )

    /**
     * requestKvnrFlow is called eagerly while this view model is built. Because that flow asks
     * userConsentNavigator for a navigator, this method throws IllegalStateException when the
     * consent UI dependencies are not initialized.
     */
    fun requestKvnrViewModel(
        scope: CoroutineScope,
        screenFlowNavigator: ScreenFlowNavigator,
    ): RequestKvnrStatusViewModel {
        val navigator = screenFlowNavigator.navigator
        // kvnrBaseUrl and requestKvnrFlow are read through eHealthIdUiDeps rather than this
        // instance. A subclass override therefore takes effect here only when this instance is the
        // one eHealthIdUiDeps refers to.
        return RequestKvnrStatusViewModel(
            scope,
            eHealthIdParDeps.userInfoUseCase,
            eHealthIdUiDeps.eHealthIdUiConfig.kvnrBaseUrl,
            eHealthIdDeps.kvnrStatusRepo,
            eHealthIdUiDeps.requestKvnrFlow(
                navigator
            )
        )
    }

    /**
     * The user info use case and the device management repository are looked up on the dependency
     * holders at each call.
     */
    fun cardViewModel(scope: CoroutineScope) = EHealthIdCardViewModel(
        scope,
        eHealthIdParDeps.userInfoUseCase,
        eHealthIdDeps.deviceManagementRepo
    )

    /**
     * Internal. It calls activeServicesUseCase() each time, so every view model gets its own use
     * case instead of a shared one.
     */
    internal fun servicesForLevelViewModel(scope: CoroutineScope) = EHealthIdServicesForLevelViewModel(
        scope,
        activeServicesUseCase()
    )

    /**
     * The devices item needs only the device management repository.
     */
    fun devicesItemViewModel(scope: CoroutineScope) = EHealthIdProfileItems.DevicesItemViewModel(
        scope,
        eHealthIdDeps.deviceManagementRepo
    )

    /**
     * Uses the same repository as devicesItemViewModel, plus the user info use case from
     * eHealthIdParDeps.
     */
    fun userInfoItemViewModel(
        scope: CoroutineScope
    ) = EHealthIdProfileItems.UserInfoItemViewModel(
        scope,
        eHealthIdParDeps.userInfoUseCase,
        eHealthIdDeps.deviceManagementRepo
    )

    /**
     * Parameters arrive with context first, but they are passed on with context last and
     * uiStringResolver inserted just before it. The call is positional, so this order must match
     * the view model constructor.
     */
    fun requestKvnrPersonalDataViewModel(
        context: ViewModelContext<PersonalData>,
        academicTitleList: List<AcademicTitle>,
        nobiliaryTitleList: List<NobiliaryTitle>,
        nobiliaryParticleList: List<NobiliaryParticle>,
        academicTitle: MutableStateFlow<AcademicTitle?>,
        nobiliaryTitle: MutableStateFlow<NobiliaryTitle?>,
        nobiliaryParticle: MutableStateFlow<NobiliaryParticle?>,
        firstName: InputState,
        lastName: InputState,
        gender: MutableStateFlow<Gender?>
    ) = RequestKvnrPersonalDataViewModel(
        academicTitleList,
        nobiliaryTitleList,
        nobiliaryParticleList,
        academicTitle,
        nobiliaryTitle,
        nobiliaryParticle,
        firstName,
        lastName,
        gender,
        uiStringResolver,
        context
    )

    /**
     * countryCodeList is the first parameter, and context moves from second place to the end of
     * the positional call. Country and nationality are passed as two separate selection states.
     */
    fun requestKvnrAddressDetailsViewModel(
        countryCodeList: List<CountryCode>,
        context: ViewModelContext<RegistrationAddressData>,
        streetName: InputState,
        houseNumber: InputState,
        postalCode: InputState,
        city: InputState,
        country: MutableStateFlow<CountryCode?>,
        nationality: MutableStateFlow<CountryCode?>
    ) = RequestKvnrAddressDetailsViewModel(
        countryCodeList,
        streetName,
        houseNumber,
        postalCode,
        city,
        country,
        nationality,
        context
    )

    /**
     * Forwards eleven values by position, with context moved from fourth place to the end. Nothing
     * is kept in this container.
     */
    fun requestKvnrBirthDetailsViewModel(
        nobiliaryTitleList: List<NobiliaryTitle>,
        nobiliaryParticleList: List<NobiliaryParticle>,
        countryCodeList: List<CountryCode>,
        context: ViewModelContext<BirthData>,
        dateOfBirth: InputState,
        placeOfBirth: InputState,
        countryOfBirth: MutableStateFlow<CountryCode?>,
        titleOfNobilityAtBirth: MutableStateFlow<NobiliaryTitle?>,
        nobiliaryParticleAtBirth: MutableStateFlow<NobiliaryParticle?>,
        lastNameAtBirth: InputState,
        isMultipleBirthsEnabled: MutableStateFlow<Boolean>
    ) = RequestKvnrBirthDetailsViewModel(
        nobiliaryTitleList,
        nobiliaryParticleList,
        countryCodeList,
        dateOfBirth,
        placeOfBirth,
        countryOfBirth,
        titleOfNobilityAtBirth,
        nobiliaryParticleAtBirth,
        lastNameAtBirth,
        isMultipleBirthsEnabled,
        context
    )

    /**
     * The loading navigator used by most builders here. withSolidBackground defaults to true. A
     * subclass override changes the loading navigator of every builder that calls this method, and
     * pendingAuthenticationsFlow is not among them.
     */
    open fun loadingNavigator(
        navigator: Navigator,
        withSolidBackground: Boolean = true
    ): LoadingNavigator =
        EHealthIdLoadingNavigator(navigator, withSolidBackground)

    /**
     * Uses the loading navigator provider from huiDeps instead of a per-call navigator, so it
     * needs no screen Navigator.
     */
    open fun authNavigator(): AuthNavigator = DefaultAuthNavigator(
        huiDeps.loadingNavProvider
    )

    /**
     * From here on, the navigator factories are open, so a subclass can replace any single
     * navigator. Defaults that call a constructor yield a new object per call.
     */
    open fun insuranceContactNavigator(): EHealthIdInsuranceContactNavigator =
        DefaultInsuranceContactNavigator()

    open fun nfcNotSupportedNavigator(): NfcNotSupportedNavigator =
        DefaultNfcNotSupportedNavigator()

    open fun versionCheckNavigator(): VersionCheckNavigator =
        DefaultVersionCheckNavigator()

    /**
     * Navigators that show dialogs take the screen's Navigator and wrap it with
     * huiDeps.dialogNavigator. The factories without a parameter need no screen context.
     */
    open fun closeAuthConfirmationNavigator(navigator: Navigator): CloseAuthConfirmationNavigator =
        DefaultCloseAuthConfirmationNavigator(huiDeps.dialogNavigator(navigator))

    open fun pendingAuthenticationsNavigator(
        navigator: Navigator
    ): PendingAuthenticationsNavigator = DefaultPendingAuthenticationsNavigator(
        huiDeps.dialogNavigator(navigator)
    )

    open fun asyncIdentificationNavigator(
        navigator: Navigator
    ): AsyncIdentificationNavigator = DefaultAsyncIdentificationNavigator(
        huiDeps.dialogNavigator(navigator)
    )

    open fun loginNavigator(
        navigator: Navigator
    ): LoginNavigator = DefaultLoginNavigator(
        huiDeps.dialogNavigator(navigator)
    )

    open fun askScopeConsentNavigator(): AskScopeConsentNavigator = DefaultAskScopeConsentNavigator()

    /**
     * Internal as well as open, so only code in this module can call or override it.
     */
    internal open fun consentUpdateNavigator(): ConsentUpdateNavigator = DefaultConsentUpdateNavigator()

    open fun userRegistrationNavigator(): UserRegistrationNavigator = DefaultUserRegistrationNavigator()

    open fun authenticationNavigator(): AuthenticationNavigator = DefaultAuthenticationNavigator()

    open fun deviceRegistrationNavigator(): DeviceRegistrationNavigator = DefaultDeviceRegistrationNavigator()

    open fun registrationConsentNavigator(): RegistrationConsentNavigator = DefaultRegistrationConsentNavigator()

    open fun emailNavigator(): EmailNavigator = DefaultEmailNavigator()

    open fun hardeningNavigator(): HardeningNavigator = DefaultHardeningNavigator()

    open fun stepUpNavigator(): StepUpNavigator = DefaultStepUpNavigator()

    open fun tanNavigator(navigator: Navigator): TanNavigator = DefaultTanNavigator(
        huiDeps.dialogNavigator(navigator)
    )

    open fun availableIdentsNavigator(): AvailableIdentsNavigator = DefaultAvailableIdentsNavigator()

    open fun identificationCheckNavigator(): IdentificationCheckNavigator = DefaultIdentificationCheckNavigator()

    open fun userMismatchNavigator(): UserMismatchNavigator = DefaultUserMismatchNavigator()

    open fun changePinNavigator(): ChangePinNavigator = DefaultChangePinNavigator()

    open fun eIDNavigator(navigator: Navigator): EIDNavigator = DefaultEIDNavigator(
        huiDeps.dialogNavigator(navigator)
    )

    open fun insuranceNumberNavigator(): InsuranceNumberNavigator = DefaultInsuranceNumberNavigator()

    /**
     * Builds on emailNavigator(), so overriding emailNavigator also changes the navigator created
     * here.
     */
    open fun changeEmailNavigator(navigator: Navigator): ChangeEmailNavigator = DefaultChangeEmailNavigator(
        emailNavigator()
    )

    open fun egkErrorNavigator(): EgkErrorNavigator = DefaultEgkErrorNavigator(contentFooter = {})

    open fun vsnrNavigator(): VsnrNavigator = DefaultVsnrNavigator()

    open fun nfcSettingsNavigator(): NfcSettingsNavigator = DefaultNfcSettingsNavigator()

    open fun getInTouchNavigator(
        navigator: Navigator,
    ): GetInTouchNavigator = DefaultGetInTouchNavigator(
        huiDeps.dialogNavigator(navigator)
    )

    /**
     * Throws IllegalStateException unless the consent UI dependencies are set up. requestKvnrFlow
     * and requireKvnrFlow call this while they are being built, so they fail the same way.
     */
    open fun userConsentNavigator(): UserConsentsNavigator {
        if (!consentUiDepsIsInitialized) {
            throw IllegalStateException("consentUiDeps must be initialized before using userConsentNavigator()")
        }
        return DefaultUserConsentsNavigator(eHealthIdLegalLinks, true)
    }

    /**
     * Builds the pending authentications flow. Unlike the other builders, it takes its loading
     * navigator from huiDeps.loadingNavigator, so an override of loadingNavigator in this class
     * does not reach it. The one loading navigator object is shared between this flow and its EGK
     * challenge flow.
     */
    fun pendingAuthenticationsFlow(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ): PendingAuthenticationsFlow {
        val loadingNav = huiDeps.loadingNavigator(navigator)
        // Arguments are positional, so their order must follow the parameter list of
        // eHealthIdDeps.pendingAuthenticationsFlow. Each navigator factory runs again, so this
        // flow gets its own navigator objects. The Firebase messaging use case is taken from the
        // UI config at build time.
        return eHealthIdDeps.pendingAuthenticationsFlow(
            stateFlowStore,
            pendingAuthenticationsNavigator(navigator),
            loadingNav,
            stepUpNavigator(),
            renewAccessNavigator(),
            huiDeps.dialogNavigator(navigator),
            egkErrorNavigator(),
            nfcNotSupportedNavigator(),
            versionCheckNavigator(),
            userRegistrationNavigator(),
            deviceRegistrationNavigator(),
            userMismatchNavigator(),
            fourFieldRegistrationNavigator(),
            identificationCheckNavigator(),
            loginNavigator(navigator),
            consentUpdateNavigator(),
            availableIdentsNavigator(),
            eIDNavigator(navigator),
            asyncIdentificationNavigator(navigator),
            insuranceNumberNavigator(),
            vsnrNavigator(),
            nfcSettingsNavigator(),
            getInTouchNavigator(navigator),
            askScopeConsentNavigator(),
            closeAuthConfirmationNavigator(navigator),
            fidoAuthFlowNavigator(),
            hardeningNavigator(),
            tanNavigator(navigator),
            emailNavigator(),
            askGematikUsageNavigator(),
            eHealthIdErrorNavigator(),
            insuranceContactNavigator(),
            pinBlockedNavigatorForDeviceRegistration(),
            challengeFlow(navigator, loadingNav),
            eHealthIdWLDeps.hardeningRepo,
            leaveAppNavigator(navigator),
            authenticationNavigator(),
            eHealthIdUiConfig.initializeFirebaseMessagingUseCase(),
        )
    }

    /**
     * The main authentication flow, and the base for parAuthFlow and deeplinkAuthFlow. An override
     * of any navigator factory it calls therefore reaches both. Unlike pendingAuthenticationsFlow,
     * it also takes authNavigator, registrationConsentNavigator and the blocked-PIN navigator for
     * user registration.
     */
    fun authFlow(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ): EHealthIdAuthFlow {
        // Uses the open loadingNavigator(), so a subclass override applies. The same object also
        // goes to the challenge flow built below.
        val loadingNav = loadingNavigator(navigator)
        return eHealthIdDeps.defaultAuthFlow(
            stateFlowStore,
            loadingNav,
            stepUpNavigator(),
            renewAccessNavigator(),
            huiDeps.dialogNavigator(navigator),
            egkErrorNavigator(),
            authNavigator(),
            insuranceContactNavigator(),
            nfcNotSupportedNavigator(),
            versionCheckNavigator(),
            userRegistrationNavigator(),
            deviceRegistrationNavigator(),
            registrationConsentNavigator(),
            emailNavigator(),
            userMismatchNavigator(),
            fourFieldRegistrationNavigator(),
            identificationCheckNavigator(),
            loginNavigator(navigator),
            consentUpdateNavigator(),
            availableIdentsNavigator(),
            eIDNavigator(navigator),
            asyncIdentificationNavigator(navigator),
            insuranceNumberNavigator(),
            vsnrNavigator(),
            nfcSettingsNavigator(),
            getInTouchNavigator(navigator),
            askScopeConsentNavigator(),
            closeAuthConfirmationNavigator(navigator),
            hardeningNavigator(),
            tanNavigator(navigator),
            fidoAuthFlowNavigator(),
            pinBlockedNavigatorForUserRegistration(),
            pinBlockedNavigatorForDeviceRegistration(),
            askGematikUsageNavigator(),
            challengeFlow(navigator, loadingNav),
            eHealthIdWLDeps.hardeningRepo,
            eHealthIdErrorNavigator(),
            leaveAppNavigator(navigator),
            authenticationNavigator(),
            eHealthIdUiConfig.initializeFirebaseMessagingUseCase(),
        )
    }

    /**
     * Change PIN flow. It takes the change-PIN blocked-PIN navigator together with the device
     * registration one, but not the user registration one, and it receives no loginNavigator.
     */
    fun changePinFlow(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ): ChangePinFlow {
        val loadingNav = loadingNavigator(navigator)
        return eHealthIdDeps.changePinFlow(
            stateFlowStore,
            changePinNavigator(),
            loadingNav,
            nfcNotSupportedNavigator(),
            versionCheckNavigator(),
            askScopeConsentNavigator(),
            huiDeps.dialogNavigator(navigator),
            egkErrorNavigator(),
            userRegistrationNavigator(),
            deviceRegistrationNavigator(),
            stepUpNavigator(),
            userMismatchNavigator(),
            identificationCheckNavigator(),
            consentUpdateNavigator(),
            eIDNavigator(navigator),
            availableIdentsNavigator(),
            asyncIdentificationNavigator(navigator),
            insuranceNumberNavigator(),
            vsnrNavigator(),
            nfcSettingsNavigator(),
            getInTouchNavigator(navigator),
            closeAuthConfirmationNavigator(navigator),
            fidoAuthFlowNavigator(),
            pinBlockedNavigatorForChangePin(),
            pinBlockedNavigatorForDeviceRegistration(),
            hardeningNavigator(),
            tanNavigator(navigator),
            fourFieldRegistrationNavigator(),
            emailNavigator(),
            eHealthIdErrorNavigator(),
            insuranceContactNavigator(),
            askGematikUsageNavigator(),
            leaveAppNavigator(navigator),
            authenticationNavigator(),
            challengeFlow(navigator, loadingNav),
            eHealthIdWLDeps.hardeningRepo,
            eHealthIdUiConfig.initializeFirebaseMessagingUseCase(),
        )
    }

    /**
     * Combines a newly built authFlow with a timeout handler on the same navigator and store. Each
     * of the two calls loadingNavigator separately, so with the default implementation they hold
     * different loading navigator objects.
     */
    fun parAuthFlow(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ) = eHealthIdDeps.parAuthFlow(
        authFlow(navigator, stateFlowStore),
        timeoutHandler(navigator, stateFlowStore)
    )

    /**
     * Needs only navigators for dialogs, loading, unsupported NFC, version check, hardening and
     * closing confirmation, plus the hardening repository. It gets no challenge flow.
     */
    fun timeoutHandler(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ) = eHealthIdDeps.defaultTimeoutHandler(
        stateFlowStore,
        huiDeps.dialogNavigator(navigator),
        loadingNavigator(navigator),
        nfcNotSupportedNavigator(),
        versionCheckNavigator(),
        hardeningNavigator(),
        closeAuthConfirmationNavigator(navigator),
        eHealthIdWLDeps.hardeningRepo
    )

    /**
     * Takes the same inputs as timeoutHandler, except for the dialog navigator, which this flow
     * does not receive.
     */
    fun parFlow(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ) = eHealthIdDeps.defaultParFlow(
        stateFlowStore,
        loadingNavigator(navigator),
        nfcNotSupportedNavigator(),
        versionCheckNavigator(),
        hardeningNavigator(),
        closeAuthConfirmationNavigator(navigator),
        eHealthIdWLDeps.hardeningRepo
    )

    /**
     * Wraps a new authFlow, so every deep-link flow has its own auth flow and its own set of
     * navigators.
     */
    fun deeplinkAuthFlow(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ) = eHealthIdDeps.deeplinkAuthFlow(
        authFlow(navigator, stateFlowStore)
    )

    /**
     * accessInfoViewModel calls this, so overrides of the navigators used here reach that view
     * model too. It takes neither loginNavigator nor authNavigator.
     */
    fun renewAccessFlow(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ): RenewAccessFlow {
        // One loading navigator is shared by this flow and its challenge flow.
        val loadingNav = loadingNavigator(navigator)
        return eHealthIdDeps.renewAccessFlow(
            stateFlowStore,
            loadingNav,
            nfcNotSupportedNavigator(),
            versionCheckNavigator(),
            renewAccessNavigator(),
            huiDeps.dialogNavigator(navigator),
            egkErrorNavigator(),
            userRegistrationNavigator(),
            deviceRegistrationNavigator(),
            askScopeConsentNavigator(),
            userMismatchNavigator(),
            identificationCheckNavigator(),
            consentUpdateNavigator(),
            availableIdentsNavigator(),
            stepUpNavigator(),
            eIDNavigator(navigator),
            asyncIdentificationNavigator(navigator),
            insuranceNumberNavigator(),
            vsnrNavigator(),
            nfcSettingsNavigator(),
            getInTouchNavigator(navigator),
            closeAuthConfirmationNavigator(navigator),
            fidoAuthFlowNavigator(),
            hardeningNavigator(),
            tanNavigator(navigator),
            fourFieldRegistrationNavigator(),
            emailNavigator(),
            askGematikUsageNavigator(),
            eHealthIdErrorNavigator(),
            insuranceContactNavigator(),
            leaveAppNavigator(navigator),
            pinBlockedNavigatorForDeviceRegistration(),
            authenticationNavigator(),
            challengeFlow(
                navigator,
                loadingNav
            ),
            eHealthIdWLDeps.hardeningRepo,
            eHealthIdUiConfig.initializeFirebaseMessagingUseCase(),
        )
    }

    /**
     * Used by accessInfoViewModel and resumeStepUpViewModel. Its positional list puts the error
     * and insurance contact navigators before the loading navigator, unlike authFlow. Any
     * reordering must follow eHealthIdDeps.defaultStepUpFlow.
     */
    fun stepUpFlow(
        navigator: Navigator,
        stateFlowStore: StateFlowStore
    ): StepUpFlow {
        val loadingNav = loadingNavigator(navigator)
        return eHealthIdDeps.defaultStepUpFlow(
            stateFlowStore,
            eHealthIdErrorNavigator(),
            insuranceContactNavigator(),
            loadingNav,
            stepUpNavigator(),
            renewAccessNavigator(),
            huiDeps.dialogNavigator(navigator),
            egkErrorNavigator(),
            nfcNotSupportedNavigator(),
            versionCheckNavigator(),
            userRegistrationNavigator(),
            deviceRegistrationNavigator(),
            userMismatchNavigator(),
            fourFieldRegistrationNavigator(),
            identificationCheckNavigator(),
            loginNavigator(navigator),
            authNavigator(),
            consentUpdateNavigator(),
            availableIdentsNavigator(),
            eIDNavigator(navigator),
            asyncIdentificationNavigator(navigator),
            insuranceNumberNavigator(),
            vsnrNavigator(),
            nfcSettingsNavigator(),
            getInTouchNavigator(navigator),
            askScopeConsentNavigator(),
            closeAuthConfirmationNavigator(navigator),
            fidoAuthFlowNavigator(),
            hardeningNavigator(),
            tanNavigator(navigator),
            emailNavigator(),
            askGematikUsageNavigator(),
            leaveAppNavigator(navigator),
            pinBlockedNavigatorForDeviceRegistration(),
            authenticationNavigator(),
            challengeFlow(
                navigator,
                loadingNav
            ),
            eHealthIdWLDeps.hardeningRepo,
            eHealthIdUiConfig.initializeFirebaseMessagingUseCase(),
        )
    }

    /**
     * Open, so a subclass can replace the FIDO navigator for every builder here that takes one.
     * timeoutHandler and parFlow do not take it.
     */
    open fun fidoAuthFlowNavigator(): FidoAuthFlowNavigator = DefaultFidoAuthFlowNavigator()

    /**
     * Not open. Each call builds a new back trigger, a new PIN validator and a dialog navigator
     * for the given Navigator. The legal links are read through eHealthIdUiDeps.
     */
    fun egkNavigator(
        navigator: Navigator
    ): EgkNavigator = DefaultEgkNavigator(
        backTrigger = EHealthIdBackTrigger(),
        pinSecureValidator = SmartCardDepsPinSecureValidator(),
        legalLinks = eHealthIdUiDeps.eHealthIdLegalLinks,
        dialogNavigator = huiDeps.dialogNavigator(navigator),
    )

    /**
     * Each call builds a new Egk object and asks the UI config for a challenge handler, so every
     * flow that calls this gets its own. The caller supplies the loading navigator, so the outer
     * flow and this challenge flow share it.
     */
    open fun challengeFlow(
        navigator: Navigator,
        loadingNavigator: LoadingNavigator
    ): EHealthIdChallengeFlow = eHealthIdDeps.defaultChallengeFlow(
        loadingNavigator,
        egkNavigator(navigator),
        egkErrorNavigator(),
        Egk(),
        eHealthIdUiConfig.alviChallengeHandler()
    )

    /**
     * Unlike most builders here, this one takes the store first and the navigator second.
     */
    open fun changeEmailFlow(
        stateFlowStore: StateFlowStore,
        navigator: Navigator
    ): ChangeEmailFlow = eHealthIdDeps.changeEmailFlow(
        stateFlowStore,
        loadingNavigator(navigator),
        changeEmailNavigator(navigator)
    )

    /**
     * Combines a dialog navigator for the screen with a new deviceNavigator(), so overriding
     * deviceNavigator changes this navigator too.
     */
    open fun deviceManagementNavigator(
        navigator: Navigator
    ): DeviceManagementNavigator = DefaultDeviceManagementNavigator(
        dialogNavigator = huiDeps.dialogNavigator(navigator),
        deviceNavigator = deviceNavigator()
    )

    /**
     * Takes only a loading navigator and the device management navigator. No state store is
     * involved.
     */
    open fun deviceManagementFlow(
        navigator: Navigator
    ): DeviceManagementFlow = eHealthIdDeps.deviceManagementFlow(
        loadingNavigator(navigator),
        deviceManagementNavigator(navigator)
    )

    /**
     * The three blocked-PIN navigators are internal and open. authFlow takes the user and device
     * registration ones, changePinFlow takes the change-PIN and device registration ones, and the
     * other flows that take one use only the device registration one.
     */
    internal open fun pinBlockedNavigatorForUserRegistration(): PinBlockedNavigatorForUserRegistration =
        PinBlockedNavigatorForUserRegistration()

    internal open fun pinBlockedNavigatorForDeviceRegistration(): PinBlockedNavigatorForDeviceRegistration =
        PinBlockedNavigatorForDeviceRegistration()

    internal open fun pinBlockedNavigatorForChangePin(): PinBlockedNavigatorForChangePin =
        PinBlockedNavigatorForChangePin()

    /**
     * Used by renewAccessNavigator and deviceManagementNavigator, so overriding it changes both.
     */
    open fun deviceNavigator(): DeviceNavigator = DefaultDeviceNavigator()

    open fun renewAccessNavigator(): RenewAccessNavigator = DefaultRenewAccessNavigator(
        deviceNavigator()
    )

    open fun eHealthIdErrorNavigator(): EHealthIdErrorNavigator = DefaultEHealtIdErrorNavigator()

    open fun fourFieldRegistrationNavigator(): FourFieldsRegistrationNavigator =
        DefaultFourFieldsRegistrationNavigator()

    /**
     * Wraps a dialog navigator for the given screen. deleteEHealthIdFlow builds on it.
     */
    open fun deleteEHealthIdNavigator(navigator: Navigator): DeleteEHealthIdNavigator =
        DefaultDeleteEHealthIdNavigator(
            dialogNavigator = huiDeps.dialogNavigator(navigator)
        )

    /**
     * The consent management navigator is constructed inline rather than through an open factory.
     * A subclass must override this whole method to replace it.
     */
    open fun consentManagementFlow(navigator: Navigator): EHealthIdConsentManagementFlow =
        eHealthIdDeps.consentManagementFlow(
            loadingNavigator(navigator),
            DefaultConsentManagementNavigator(
                dialogNavigator = huiDeps.dialogNavigator(navigator)
            ),
        )

    open fun deleteEHealthIdFlow(navigator: Navigator): DeleteEHealthIdFlow = eHealthIdDeps.deleteEHealthIdFlow(
        loadingNavigator(navigator),
        deleteEHealthIdNavigator(navigator)
    )

    /**
     * Shared by requestKvnrFlow and requireKvnrFlow, so an override reaches both.
     */
    open fun requestKvnrNavigator(): RequestKvnrNavigator = DefaultRequestKvnrNavigator()

    /**
     * Calls userConsentNavigator(), so it throws IllegalStateException until the consent UI
     * dependencies are initialized.
     */
    open fun requestKvnrFlow(navigator: Navigator): RequestKvnrFlow = eHealthIdDeps.requestKvnrFlow(
        loadingNavigator(navigator),
        requestKvnrNavigator(),
        userConsentNavigator(),
    )

    open fun askGematikUsageNavigator(): AskGematikUsageApprovalNavigator =
        DefaultAskGematikUsageApprovalNavigator()

    /**
     * Passes the navigator first and the loading navigator second, the reverse of most builders
     * here.
     */
    open fun askGematikUsageFlow(navigator: Navigator): AskGematikUsageApprovalFlow =
        eHealthIdDeps.gematikUsageApprovalFlow(
            askGematikUsageNavigator(),
            loadingNavigator(navigator),
        )

    /**
     * Wraps a dialog navigator, so each flow gets a leave-app navigator bound to its own screen.
     */
    open fun leaveAppNavigator(navigator: Navigator): LeaveAppNavigator =
        DefaultLeaveAppNavigator(
            dialogNavigator = huiDeps.dialogNavigator(navigator)
        )

    open fun requireKvnrNavigator(): RequireKvnrNavigator = DefaultRequireKvnrNavigator()

    /**
     * Passes the require and request KVNR navigators and the consent navigator before the loading
     * navigator. Like requestKvnrFlow, it throws when the consent UI dependencies are not
     * initialized.
     */
    open fun requireKvnrFlow(navigator: Navigator): RequireKvnrFlow = eHealthIdDeps.requireKvnrFlow(
        requireKvnrNavigator(),
        requestKvnrNavigator(),
        userConsentNavigator(),
        loadingNavigator(navigator)
    )

    /**
     * Takes the store before the navigator, like changeEmailFlow. The login option navigator is
     * constructed inline rather than through an open factory, so only an override of this method
     * can change it.
     */
    open fun changeDefaultLoginOptionFlow(
        stateFlowStore: StateFlowStore,
        navigator: Navigator,
    ): ChangeDefaultLoginOptionFlow {
        val loadingNav = loadingNavigator(navigator)
        // Arguments follow the positional order of eHealthIdDeps.changeDefaultLoginOptionFlow,
        // which takes fidoAuthFlowNavigator early in the list. One loading navigator is shared
        // with the challenge flow.
        return eHealthIdDeps.changeDefaultLoginOptionFlow(
            stateFlowStore,
            loadingNav,
            DefaultChangeDefaultLoginOptionNavigator(),
            fidoAuthFlowNavigator(),
            stepUpNavigator(),
            renewAccessNavigator(),
            huiDeps.dialogNavigator(navigator),
            egkErrorNavigator(),
            nfcNotSupportedNavigator(),
            versionCheckNavigator(),
            userRegistrationNavigator(),
            deviceRegistrationNavigator(),
            userMismatchNavigator(),
            fourFieldRegistrationNavigator(),
            identificationCheckNavigator(),
            loginNavigator(navigator),
            consentUpdateNavigator(),
            availableIdentsNavigator(),
            eIDNavigator(navigator),
            asyncIdentificationNavigator(navigator),
            insuranceNumberNavigator(),
            vsnrNavigator(),
            nfcSettingsNavigator(),
            getInTouchNavigator(navigator),
            askScopeConsentNavigator(),
            closeAuthConfirmationNavigator(navigator),
            hardeningNavigator(),
            tanNavigator(navigator),
            askGematikUsageNavigator(),
            emailNavigator(),
            eHealthIdErrorNavigator(),
            insuranceContactNavigator(),
            authenticationNavigator(),
            pinBlockedNavigatorForDeviceRegistration(),
            challengeFlow(navigator, loadingNav),
            eHealthIdWLDeps.hardeningRepo,
            leaveAppNavigator(navigator),
            eHealthIdUiConfig.initializeFirebaseMessagingUseCase(),
        )
    }
}
