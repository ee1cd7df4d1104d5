/*
 * Lets a signed-in user pick a new default login option, running a FIDO registration first when
 * the picked option needs one. changeDefaultLoginOption checks the stored user id and loads the
 * allowed options behind a loading screen. It then repairs the stored default, builds two
 * MutableStateFlows (the offered choices and the current selection) and shows the navigator
 * screen. Each confirmed pick goes to setDefaultLoginOption, which uses isRegistered to choose
 * between storing the option directly or first refreshing session cookies, logging in and running
 * a FidoAuthFlow registration. storageRepo.defaultLoginOption is the shared value that these steps
 * read and write.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.DefaultEHealthIdStorageRepository
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.userId
import com.ibm.health.ehealthid.core.account.EHealthIdLogoutUseCase
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.LoginNextActionMapper
import com.ibm.health.ehealthid.core.authoption.LoginOption
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implements ChangeDefaultLoginOptionFlow; sessionHttpClient is not kept itself, only the derived
 * sessionClient below.
 */
internal class DefaultChangeDefaultLoginOptionFlow(
    private val storageRepo: EHealthIdStorageRepository,
    private val cookieRepo: CookieRepository,
    sessionHttpClient: HttpClient,
    private val fidoAuthFlow: FidoAuthFlow,
    private val fidoOperations: FidoOperations,
    private val fidoFilter: FidoFilter,
    private val navigator: ChangeDefaultLoginOptionNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val loginFlow: LoginFlow,
    private val authRepo: EHealthIdAuthRepository,
    private val closeAction: SideAction<Unit>,
    private val logoutUseCase: EHealthIdLogoutUseCase,
    private val environment: EHealthIdEnvironment,
) : ChangeDefaultLoginOptionFlow {

    /**
     * Copy of the session client with JSON support and the OAuth client setup backed by
     * cookieRepo.storage; it is used only for the cookie-refresh GET in setDefaultLoginOption.
     */
    private val sessionClient = sessionHttpClient.config {
        installJson()
        configOAuthClient(cookieRepo.storage)
    }

    /**
     * Runs the whole selection screen and returns once the navigator's show call completes or a
     * BackNavigationException leaves it.
     */
    override suspend fun changeDefaultLoginOption() {
        // We check whether the registration state is
        // completely initialized. If not we have an invalid state, which means the
        // user gets logged out
        val userId = storageRepo.registrationState.value.userId
        // A null or blank user id ends the flow after logout, before any option is loaded or
        // shown.
        if (userId.isNullOrBlank()) {
            logoutUseCase.logout()
            return
        }
        // All loading, screen display and registration steps run inside cookieRepo.withCleanup.
        cookieRepo.withCleanup {
            loadingNavigator.loading().showWhile {
                // for this registration id get all login options to choose from
                fidoFilter.getAllowedLoginOptions(userId)
            }.let { allowedLoginOptions ->
                // check first if the current login option is still allowed if not, we set
                // the login option to the default one.

                val currentLoginOption = storageRepo.defaultLoginOption.value

                // A null stored option is also not in the list, so it is replaced as well; after
                // this step the !! below relies on defaultLoginType being non-null.
                if (currentLoginOption !in allowedLoginOptions) {
                    storageRepo.defaultLoginOption.value =
                        DefaultEHealthIdStorageRepository.defaultLoginType
                }

                // transform all login options into selectables
                val defaultSelectedLoginOption =
                    storageRepo.defaultLoginOption.value!!.toChoosableLoginOptionsDefault()

                // setDefaultLoginOption reads the option to store from this state, and its error
                // path writes the stored default back into it.
                val selectedLoginOptionState = MutableStateFlow(defaultSelectedLoginOption)
                val deviceFallbackActive = storageRepo.isDevicePassCodeFallbackSetup
                // Together with the passcode fallback flag, this decides how
                // toChoosableLoginOptions builds the offered entries.
                val isDefaultBiometricsRegistered = fidoOperations
                    .isRegistered(
                        userId,
                        LoginOption.FidoLoginOption.FidoBiometry,
                    )
                val choosableLoginOptions = allowedLoginOptions.toChoosableLoginOptions(
                    deviceFallbackActive,
                    isDefaultBiometricsRegistered,
                )
                // Held as a flow so that setDefaultLoginOption can drop an option the server
                // rejects, and the same flow is handed to the screen.
                val choosableLoginOptionsState =
                    MutableStateFlow(choosableLoginOptions)
                // The side action turns a close into a BackNavigationException, so closing leaves
                // the screen the same way a cancelled registration does.
                closeAction
                    .withSideAction(
                        { throw BackNavigationException() },
                    ) {
                        navigator.changeDefaultLoginOption(
                            choosableLoginOptionsState,
                            selectedLoginOptionState,
                        ).show { choosableLoginOption ->
                            // first check if the option is still allowed
                            if (
                                choosableLoginOptionsState.value.contains(choosableLoginOption)
                            ) {
                                // Runs only for an option still in the current list; an option
                                // removed after a rejection is ignored if it is picked again.
                                setDefaultLoginOption(
                                    userId,
                                    selectedLoginOptionState,
                                    choosableLoginOptionsState,
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Stores the option held in selectedOptionState as the new default, registering a FIDO
     * credential first when isRegistered says there is none.
     */
    suspend fun setDefaultLoginOption(
        userId: String,
        selectedOptionState: MutableStateFlow<ChoosableLoginOption>,
        loginOptions: MutableStateFlow<List<ChoosableLoginOption>>,
    ) {
        val choosableLoginOption = selectedOptionState.value

        // Nothing is shown or stored when the selection already matches the stored default.
        if (storageRepo.defaultLoginOption.value == choosableLoginOption) {
            return
        }
        loadingNavigator.loading().showWhile {
            when (val selectedLoginOption = choosableLoginOption.option) {
                is LoginOption.FidoLoginOption -> {
                    // A FIDO option that is already registered is stored without any network step.
                    when (isRegistered(userId, choosableLoginOption)) {
                        true -> storageRepo.defaultLoginOption.value =
                            choosableLoginOption.option

                        false -> {
                            cookieRepo.withCleanup {
                                try {
                                    // Biometry and PIN registration use the device variant; the
                                    // device passcode branch uses the user variant.
                                    val regVariant =
                                        AuthVariant.RegistrationVariant.DeviceRegistration(false, null)
                                    val accVariant = AuthVariant.RegistrationVariant.UserRegistration

                                    // a GET on the FIDO url refreshes the session cookies
                                    val refreshCookies: suspend () -> Unit = {
                                        HttpStatement(
                                            HttpRequestBuilder().apply {
                                                url.takeFrom(environment.fidoUrl)
                                                method = HttpMethod.Get
                                            },
                                            sessionClient,
                                        ).execute()
                                    }

                                    // Cookies are refreshed once before the login below, and the
                                    // same lambda is passed to each registration call.
                                    refreshCookies()

                                    // A null login action skips loginWithoutBrokerHandling, and
                                    // registration then proceeds without that login.
                                    loadingNavigator.loading().showWhile {
                                        authRepo.selectFidoLoginMethod(
                                            environment.fidoUrl,
                                            selectedLoginOption,
                                            LoginNextActionMapper,
                                        )
                                    }?.let { loginAction ->
                                        loginFlow.loginWithoutBrokerHandling(
                                            userId,
                                            environment.fidoUrl,
                                            true,
                                            loginAction,
                                        )
                                    }
                                    try {
                                        when (selectedLoginOption) {
                                            is LoginOption.FidoLoginOption.FidoBiometry -> {
                                                // The fallback argument is true when the pick is
                                                // BiometryWithFallback or when the list's own check
                                                // allows the device passcode.
                                                val result = fidoAuthFlow.registerBiometry(
                                                    environment.fidoUrl.toString(),
                                                    userId,
                                                    regVariant,
                                                    choosableLoginOption is ChoosableLoginOption.BiometryWithFallback ||
                                                        loginOptions.value.isDevicePassCodeAllowedForChoosableLoginOption(),
                                                    refreshCookies,
                                                )
                                                // Any result other than Continue leaves the default
                                                // unchanged and goes to the outer handler, which
                                                // resets the selection.
                                                when (result) {
                                                    SkipableResult.Continue -> storageRepo.defaultLoginOption.value =
                                                        selectedLoginOption

                                                    else -> throw BackNavigationException()
                                                }
                                            }

                                            is LoginOption.FidoLoginOption.FidoPin -> {
                                                // The PIN result is not checked; the option is
                                                // stored once registerPin returns without throwing.
                                                fidoAuthFlow.registerPin(
                                                    environment.fidoUrl.toString(),
                                                    userId,
                                                    regVariant,
                                                    refreshCookies,
                                                )
                                                storageRepo.defaultLoginOption.value =
                                                    selectedLoginOption
                                            }

                                            is LoginOption.FidoLoginOption.DevicePasscode -> {
                                                // Unlike biometry and PIN, this call gets accVariant
                                                // instead of regVariant.
                                                val result = fidoAuthFlow.registerDevicePasscode(
                                                    environment.fidoUrl.toString(),
                                                    userId,
                                                    accVariant,
                                                    refreshCookies,
                                                )
                                                when (result) {
                                                    SkipableResult.Continue -> storageRepo.defaultLoginOption.value =
                                                        selectedLoginOption

                                                    else -> throw BackNavigationException()
                                                }
                                            }
                                        }
                                    } catch (ex: RegistrationOptionNotAllowed) {
                                        // the option is not allowed for the registration id
                                        // so remove it and fall back to the current default
                                        loginOptions.value =
                                            loginOptions.value.filter { it != choosableLoginOption }
                                        // Rethrown as back navigation so that the outer handler
                                        // also resets the selection to the stored default.
                                        throw BackNavigationException()
                                    }
                                } catch (ex: BackNavigationException) {
                                    // reset the selection to the stored default option
                                    selectedOptionState.value =
                                        storageRepo.defaultLoginOption.value!!.toChoosableLoginOptionsDefault()
                                    // Rethrown after the reset, so the cancel reaches showWhile
                                    // and the caller.
                                    throw ex
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Options that are not FIDO options are stored directly, without a login or a
                    // registration step.
                    storageRepo.defaultLoginOption.value = choosableLoginOption.option
                }
            }
        }
    }

    /**
     * Tells setDefaultLoginOption whether the chosen entry can be stored without running a
     * registration ceremony.
     */
    suspend fun isRegistered(userId: String, choosableLoginOption: ChoosableLoginOption): Boolean {
        return when (choosableLoginOption) {
            // the biometry with fallback only counts as registered if the device passcode fallback is set up
            ChoosableLoginOption.BiometryWithFallback -> {
                // For example, with biometry registered but no passcode fallback set up, this
                // returns false, so picking biometry with fallback starts a new biometry
                // registration.
                if (storageRepo.isDevicePassCodeFallbackSetup) {
                    fidoOperations.isRegistered(
                        userId,
                        LoginOption.FidoLoginOption.FidoBiometry,
                    )
                } else {
                    false
                }
            }
            is ChoosableLoginOption.DefaultLoginOption -> {
                when (val option = choosableLoginOption.option) {
                    is LoginOption.FidoLoginOption -> {
                        // The wrapped FIDO option is checked for this user id as it is, so
                        // biometry, PIN and device passcode each use their own registration
                        // status.
                        fidoOperations.isRegistered(
                            userId,
                            option,
                        )
                    }
                    // Non-FIDO login options are always registered, as there is no fido ceremony to do
                    else -> true
                }
            }
        }
    }
}
