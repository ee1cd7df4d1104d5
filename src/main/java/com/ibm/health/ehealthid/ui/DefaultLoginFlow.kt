/*
 * Drives an eHealth-ID login as a chain of server-issued login actions that ends when one of them
 * yields a redirect URL. login either restores an action state from savedState or fetches the IdP
 * login URL and client name through the PAR provider, then runs the action chain and passes the
 * resulting URL to the broker. handleLoginAction sends each action to the common flow, the
 * device-expired screen, or guest or normal method selection, and then recurses on the action that
 * comes back. savedState is shared by every step: each action is recorded there, its inner state
 * is cleared when the chain restarts or finishes, and action and screen state are reset before
 * device registration starts.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.toMutable
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.DefaultParProvider
import com.ibm.health.ehealthid.core.DeviceExpiredAction
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.EhidCommonAction
import com.ibm.health.ehealthid.core.EhidLoginMethodError
import com.ibm.health.ehealthid.core.EhidMethodError
import com.ibm.health.ehealthid.core.EhidNestedAction
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.LoginContext
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.SelectAuthForLogin
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthPreparationFlow
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.EHealthIdUserLockedException
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.broker.BrokerActionFlow
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.core.sso.EHealthIdSsoStorage
import com.ibm.health.ehealthid.core.sso.SsoManager
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessFlow
import com.ibm.health.ehealthidpar.core.AuthorizationDetails
import com.ibm.health.ehealthidpar.core.EHealthIdParEnvironment
import com.ibm.health.ehealthidpar.core.EHealthIdParPreferences
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Extends EhidBaseFlow, which receives the eGK error and user-mismatch navigators, and implements
 * LoginFlow. Dependencies marked internal stay reachable within the module, and the action objects
 * built below are handed this instance.
 */
open class DefaultLoginFlow(
    internal val savedState: EHealthIdFlowSavedState,
    private val commonFlow: EHealthIdCommonFlow,
    private val identificationFlow: EHealthIdIdentificationFlow,
    private val parFlow: EHealthIdParFlow,
    private val parPrefs: EHealthIdParPreferences,
    private val parEnvironment: EHealthIdParEnvironment,
    internal val renewAccessFlow: RenewAccessFlow,
    internal val loginNavigator: LoginNavigator,
    internal val loadingNavigator: LoadingNavigator,
    private val egkErrorNavigator: EgkErrorNavigator,
    private val userMismatchNavigator: UserMismatchNavigator,
    private val deviceRegistrationFlow: DeviceRegistrationFlow,
    private val storageRepo: EHealthIdStorageRepository,
    private val brokerActionFlow: BrokerActionFlow,
    internal val authRepo: EHealthIdAuthRepository,
    private val authPreparationFlow: EHealthIdAuthPreparationFlow,
    internal val fidoOperations: FidoOperations,
    private val fidoFilter: FidoFilter,
    internal val closeAction: SideAction<Unit>,
    internal val closeAuthUseCase: CloseAuthUseCase,
    private val ssoManager: SsoManager,
    private val ssoStorage: EHealthIdSsoStorage,
    private val cookieRepo: CookieRepository,
) : EhidBaseFlow(egkErrorNavigator, userMismatchNavigator), LoginFlow {

    /**
     * Returns the broker's answer to the login. A stored action state takes precedence over a
     * fresh start, so the preparation call behind the loading screen runs only when nothing was
     * saved.
     */
    override suspend fun login(
        parProvider: ParProvider,
        userId: String?,
        isClosable: Boolean,
    ): String {
        val authConfig = parProvider.getUriParArgs()

        Lumber.d { "Trying to restore action state with stored value of: ${savedState.actionState}" }
        val initialState: ActionState<LoginAction> = savedState.actionState as? ActionState<LoginAction>
            ?: run {
                val pair = loadingNavigator.loading().showWhile {
                    authPreparationFlow.getLoginUrlAndClientName(
                        authConfig.parUri,
                        authConfig.clientId,
                        authConfig.ssoInstanceId,
                        userId,
                    ).also { // Only after a successful response we reset pushed authorization data
                        savedState.pushedAuthorisationData = null
                    }
                }

                // Save client name when it is first available
                pair.second?.let { savedState.clientName = it }

                // pair.first is the login URL, and the first action for it is fetched through
                // authRepo.
                getInitialState(pair.first)
            }

        // withHandledRestartRedirect receives the starting state, savedState and a lambda that
        // turns a URL into a fresh initial state. The block runs the action chain from the state
        // it is given.
        return withHandledRestartRedirect(
            initialState,
            savedState,
            { url -> getInitialState(url) },
        ) {
            // The URL that ends the IdP's part goes to the broker, whose answer ends the login.
            val brokerResult = RedirectBrokerAction(this, innerLoginWithoutBrokerHandling(userId, isClosable, it))()
            brokerActionFlow.handleBrokerResult(brokerResult, AuthVariant.Login(false))
        }
    }

    /**
     * Starts from a known action instead of fetching one. The same URL serves as both the initial
     * and the current URL. The state is stored in savedState before the chain runs, where the
     * restoring overloads will find it.
     */
    override suspend fun loginWithoutBrokerHandling(
        userId: String,
        url: Url,
        isClosable: Boolean,
        action: LoginAction,
    ): String {
        val initialActionState = ActionState(url, url, action)
        savedState.actionState = initialActionState
        return innerLoginWithoutBrokerHandling(userId, isClosable, initialActionState)
    }

    /**
     * Resumes a stored action state when there is one. initialUrl is used only when nothing was
     * saved.
     */
    override suspend fun loginWithoutBrokerHandling(
        userId: String?,
        isClosable: Boolean,
        initialUrl: Url,
    ): String {
        Lumber.d { "Trying to restore action state with stored value of: ${savedState.actionState}" }
        val initialActionState: ActionState<LoginAction> = savedState.actionState as? ActionState<LoginAction>
            ?: getInitialState(initialUrl)
        return innerLoginWithoutBrokerHandling(userId, isClosable, initialActionState)
    }

    /**
     * Runs the action chain and returns the first redirect URL as a string. A null from
     * handleLoginAction means an InnerLoginResultException ended the chain. In that case the inner
     * state is cleared and the login restarts from the first action of the original initial URL,
     * not the current one. Example: a chain that starts at URL A and fails at a later step fetches
     * the first action for A again.
     */
    private suspend fun innerLoginWithoutBrokerHandling(
        userId: String?,
        isClosable: Boolean,
        initialActionState: ActionState<LoginAction>
    ): String {
        // initialUrl is stored as a string in the action state, so it is parsed back to a Url once
        // here for use on restarts.
        val initialUrl = Url(initialActionState.initialUrl)

        lateinit var result: String
        var actionState = initialActionState

        withClearActionScreenStateOnError(savedState) {
            // Keep looping until a URL was returned.
            while (true) {
                val nextUrl = handleLoginAction(
                    userId,
                    actionState.url,
                    actionState.action,
                    isClosable,
                    AuthVariant.Login(false),
                    actionState.authorizationDetails,
                )
                if (nextUrl != null) {
                    result = nextUrl.toString()
                    break
                }

                // If no URL was returned, start the login flow again.
                savedState.clearInnerState()
                actionState = getInitialState(initialUrl)
            }
        }

        savedState.clearInnerState()
        return result
    }

    /**
     * Binds the shared getInitialState helper to this flow's SSO manager, saved state and loading
     * navigator, with authRepo supplying the first login action for the URL.
     */
    private suspend fun getInitialState(initialUrl: Url): ActionState<LoginAction> =
        getInitialState(
            ssoManager,
            initialUrl,
            savedState,
            loadingNavigator,
        ) { url ->
            authRepo.getFirstLoginAction(url)
        }

    /**
     * Handles one action and recurses on the action it produces until a RedirectAction yields its
     * URL, so each step adds a stack frame. Returns null only when InnerLoginResultException
     * escapes a step. requireNotNull throws IllegalArgumentException when idpUrl or userId is
     * missing where a branch needs it.
     */
    suspend fun handleLoginAction(
        userId: String?,
        idpUrl: Url?,
        action: LoginAction,
        isClosable: Boolean,
        flowVariant: AuthVariant.Login,
        authorizationDetails: AuthorizationDetails?,
    ): Url? {
        try {
            // The action is recorded before dispatch, so the saved state names the step in
            // progress.
            savedState.updateAction(action)

            val newAction: LoginAction = when (action) {
                is EhidCommonAction -> commonFlow.handleCommonAction(requireNotNull(idpUrl), action, authorizationDetails, flowVariant)
                is DeviceExpiredAction -> {
                    // The device-expired screen runs inside the close action. It offers only
                    // alternative methods that fidoFilter keeps for this user and that are not
                    // FIDO-based, and userId must be non-null.
                    closeAuthUseCase.runWithCloseAction {
                        val alternativeMethods = MutableStateFlow<List<LoginOption>>(
                            fidoFilter.filterRegisteredAlternativeLoginOptions(
                                userId = requireNotNull(userId),
                                loginOptions = action.alternativeMethods,
                            ).filterIsInstance<LoginOption.NonFidoLoginOption>(),
                        )

                        val result = loginNavigator.deviceExpired(
                            isClosable = isClosable,
                            canUseAlternativeLogin = alternativeMethods.canUseAlternativeLoginState(),
                        ).show(false) {
                            // DeviceExpiredLoginAction receives the screen result, this flow, the
                            // close scope and the filtered method list, and yields the next
                            // action.
                            DeviceExpiredLoginAction(
                                it, this@DefaultLoginFlow, isClosable, requireNotNull(userId), idpUrl,
                                alternativeMethods, this, flowVariant,
                            )()
                        }

                        return@runWithCloseAction result
                    }
                }
                is SelectAuthForLogin -> {
                    when (action.context) {
                        LoginContext.Guest -> {
                            guestLogin(idpUrl, action, flowVariant)
                        }

                        LoginContext.Login -> {
                            normalLogin(
                                userId = requireNotNull(userId),
                                idpUrl = idpUrl,
                                action = action,
                                isClosable = isClosable,
                                flowVariant = flowVariant,
                            )
                        }
                    }
                }
                is RedirectAction -> return action.redirectUrl
            }

            // The next action goes through the same dispatch with the same URL, flags and
            // authorization details.
            return handleLoginAction(userId, idpUrl, newAction, isClosable, flowVariant, authorizationDetails)
        } catch (e: InnerLoginResultException) {
            // This null tells innerLoginWithoutBrokerHandling to restart from the first action.
            // Any other exception propagates.
            return null
        }
    }

    private suspend fun guestLogin(
        idpUrl: Url?,
        action: SelectAuthForLogin,
        flowVariant: AuthVariant.Login,
    ): LoginAction {
        // Calls the base class's error handling directly, bypassing the override below that turns
        // DeviceDisabled and DeviceNotFound into EHealthIdUserLockedException.
        super.handleMethodSelectionErrors(action, flowVariant)

        // Guest login accepts only non-FIDO options, and any FIDO option makes check throw
        // IllegalStateException.
        check(action.methods.all { it is LoginOption.NonFidoLoginOption })

        val methods = MutableStateFlow(action.methods.filterIsInstance<LoginOption.NonFidoLoginOption>())
        return loginNavigator.selectGuestLoginMethod(methods).show(
            injectedResults = if (methods.value.size == 1) {
                flowOf(Result.success(methods.value.first()))
            } else {
                null
            },
        ) {
            // The chosen option is sent to the repository with the variant's reIdent flag, and a
            // nested action in the reply is handled before returning.
            handleWithNestedActionCheck(authRepo.selectLoginMethod(requireNotNull(idpUrl), it, flowVariant.reIdent), idpUrl, flowVariant)
        }
    }

    /**
     * Lets the identification flow resolve a nested action. If it returns null, the nested action
     * itself is passed on unchanged.
     */
    internal suspend fun handleWithNestedActionCheck(action: LoginAction, idpUrl: Url?, flowVariant: AuthVariant.Login): LoginAction =
        if (action is EhidNestedAction) {
            identificationFlow.handleNestedAction(idpUrl, action, flowVariant) ?: action
        } else {
            action
        }

    /**
     * Picks one login method automatically and runs it under user-locked handling. methods holds
     * the server's options that fidoFilter keeps for this user. The same flow is shared with the
     * alternative-login and user-locked paths, which can remove entries from it.
     */
    private suspend fun normalLogin(
        userId: String,
        idpUrl: Url?,
        action: SelectAuthForLogin,
        isClosable: Boolean,
        flowVariant: AuthVariant.Login,
    ): LoginAction {
        val initialSelection = storageRepo.defaultLoginOption.value

        val methods = MutableStateFlow(
            fidoFilter.filterRegisteredAlternativeLoginOptions(
                userId = userId,
                loginOptions = action.methods,
            ),
        )

        val alternativeLoginOptionsAvailable = methods.canUseAlternativeLoginState()

        return withUserLockedHandling(
            userId = userId,
            idpUrl = idpUrl,
            flowVariant = flowVariant,
            alternativeLoginMethods = methods,
            isClosable = isClosable,
        ) {
            // Uses this class's version, where DeviceDisabled or DeviceNotFound throw
            // EHealthIdUserLockedException. withUserLockedHandling catches that exception and
            // shows the PIN-blocked screen.
            handleMethodSelectionErrors(action, flowVariant)
            // Selection order is the stored default among the server's non-FIDO options, then the
            // stored default among the registered FIDO options, then the health-ID PIN among the
            // server's options when it is the stored default (the alternative options leave it out),
            // then the first registered option (the registered non-FIDO options come first). first()
            // throws NoSuchElementException if the filtered list is empty.
            val selectedLoginMethod = action.methods.filterIsInstance<LoginOption.NonFidoLoginOption>().find { it == initialSelection }
                ?: methods.value.filterIsInstance<LoginOption.FidoLoginOption>().find { it == initialSelection }
                ?: action.methods.filterIsInstance<LoginOption.FidoLoginOption.FidoPin>().find { it == initialSelection }
                ?: methods.value.first()

            // FIDO options go to the normalLogin overload with no SelectAuthForLogin. Every other
            // option runs as an alternative method whose back navigation calls
            // handleAlternativeLoginMethodBackNavigation.
            if (selectedLoginMethod is LoginOption.FidoLoginOption) {
                normalLogin(
                    selectAuthForLogin = null,
                    flowVariant = flowVariant,
                    userLockedLoginMethods = methods,
                    loginOption = selectedLoginMethod,
                    userId = userId,
                    allowClose = isClosable,
                    userAlternativeLogin = alternativeLoginOptionsAvailable,
                    idpUrl = requireNotNull(idpUrl),
                )
            } else {
                handleAlternativeLoginMethod(
                    userId = userId,
                    loginUrl = idpUrl,
                    method = selectedLoginMethod,
                    alternativeLoginMethods = methods,
                    backNav = object : BackNav {
                        override suspend fun invoke(inclusive: Boolean) = handleAlternativeLoginMethodBackNavigation(Unit)
                    },
                    flowVariant = flowVariant,
                )
            }
        }
    }

    /**
     * Device-level errors are treated as a locked user. Any other method error, or none, goes to
     * the base class handling, with the variant cast to AuthVariant.
     */
    private suspend fun <T : Action> handleMethodSelectionErrors(
        action: SelectAuthForLogin,
        flowVariant: EHealthIdAuthFlowVariant<out T>,
    ) {
        when (action.loginMethodError) {
            is EhidLoginMethodError.DeviceDisabled, is EhidLoginMethodError.DeviceNotFound ->
                throw EHealthIdUserLockedException()
            is EhidMethodError, null -> super.handleMethodSelectionErrors(action, flowVariant as AuthVariant)
        }
    }

    /**
     * Runs block. If block throws EHealthIdUserLockedException, the PIN-blocked screen is shown,
     * and handleUserLocked turns its result into the next action. Other exceptions propagate.
     */
    suspend fun withUserLockedHandling(
        userId: String,
        idpUrl: Url?,
        flowVariant: AuthVariant.Login,
        alternativeLoginMethods: MutableStateFlow<List<LoginOption>>,
        isClosable: Boolean,
        block: suspend () -> LoginAction,
    ): LoginAction {
        // Shows only the non-FIDO options; setting a new list keeps the FIDO options of the source list.
        val mutableAlternativeLoginMethods = derived<List<LoginOption>> {
            get(alternativeLoginMethods).filterIsInstance<LoginOption.NonFidoLoginOption>()
        }.toMutable {
            // Example: a source of [FidoA, Pin, Sms] is shown as [Pin, Sms], and writing [Sms]
            // stores [FidoA, Sms]. FIDO options are placed first on every write.
            alternativeLoginMethods.value =
                alternativeLoginMethods.value.filterIsInstance<LoginOption.FidoLoginOption>() + it
        }
        return try {
            block()
        } catch (e: EHealthIdUserLockedException) {
            // Whether alternative login is offered is computed from the non-FIDO view only.
            val canUseAlternativeLogin = mutableAlternativeLoginMethods.canUseAlternativeLoginState()
            loginNavigator.pinBlocked(canUseAlternativeLogin).show(false) {
                handleUserLocked(this, it, userId, isClosable, idpUrl, mutableAlternativeLoginMethods, flowVariant)
            }
        }
    }

    /**
     * Shows the method chooser over the shared methods list and runs the chosen option, inside a
     * close side action whose onAction does nothing.
     */
    suspend fun handleAlternativeLogin(
        userId: String,
        loginUrl: Url?,
        methods: MutableStateFlow<List<LoginOption>>,
        backNav: BackNav,
        flowVariant: AuthVariant.Login,
    ): LoginAction {
        return closeAction.withSideAction(
            onAction = {},
        ) {
            loginNavigator.chooseLoginMethod(methods).show(false) {
                handleAlternativeLoginMethod(
                    userId = userId,
                    loginUrl = loginUrl,
                    method = it,
                    alternativeLoginMethods = methods,
                    backNav = backNav,
                    flowVariant = flowVariant,
                )
            }
        }
    }

    /**
     * Runs one method through AlternativeLoginMethodAction. If the option has disappeared, it is
     * cleaned up, and the method then ends with BackNavigationException instead of returning an
     * action. Other exceptions propagate.
     */
    suspend fun handleAlternativeLoginMethod(
        userId: String,
        loginUrl: Url?,
        method: LoginOption,
        alternativeLoginMethods: MutableStateFlow<List<LoginOption>>,
        backNav: BackNav,
        flowVariant: AuthVariant.Login,
    ): LoginAction {
        try {
            return closeAction.withSideAction(
                onAction = {},
            ) {
                AlternativeLoginMethodAction(method, this, backNav, requireNotNull(loginUrl), flowVariant, userId)()
            }
        } catch (e: LoginOptionDisappearedException) {
            handleDisappearedLoginOption(e.loginOption, userId, alternativeLoginMethods)
        }

        throw BackNavigationException()
    }

    private suspend fun handleDisappearedLoginOption(
        loginOption: LoginOption,
        userId: String,
        alternativeLoginMethods: MutableStateFlow<List<LoginOption>>,
    ) {
        // The notice is shown before any cleanup. Cleanup then removes the FIDO authenticator,
        // resets a matching stored default, and prunes the list.
        loginNavigator.loginOptionNotAllowed().show()
        if (loginOption is LoginOption.FidoLoginOption) {
            // remove the authenticator of the disappeared FIDO option
            fidoOperations.removeAuthenticator(userId, loginOption)
        }
        if (storageRepo.defaultLoginOption.value == loginOption) {
            // if the disappeared login option was the default then reset it
            storageRepo.resetDefaultLoginOption()
        }
        // Every entry equal to the disappeared option is dropped from the shared list, so later
        // screens built on it no longer offer that option.
        alternativeLoginMethods.value = alternativeLoginMethods.value.filterNot { it == loginOption }
    }

    /**
     * Builds a PAR provider from the environment's auth config for flows started inside the login,
     * such as the device registration below.
     */
    internal fun getNestedParProvider(isClosable: Boolean): DefaultParProvider =
        DefaultParProvider(
            parFlow = parFlow,
            config = parEnvironment.authConfig,
            isClosable = isClosable,
            parPrefs = parPrefs,
            ssoStorage = ssoStorage,
        )

    /**
     * Action and screen state are cleared first, so the registration flow starts without the
     * login's saved step. isClosable defaults to true.
     */
    internal suspend fun startDeviceRegistration(resetReason: ResetReason, userId: String, isClosable: Boolean = true) {
        // clear old action state
        savedState.actionState = null
        savedState.screenState = null

        deviceRegistrationFlow.registerNewDevice(
            parProvider = getNestedParProvider(isClosable),
            resetReason = resetReason,
            userId = userId,
            isClosable = isClosable,
        )
    }
}
