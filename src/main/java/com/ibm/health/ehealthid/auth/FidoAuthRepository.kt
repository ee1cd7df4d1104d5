/*
 * Runs FIDO registration, login, PIN change, deregistration and device-information changes through
 * the Nevis mobile SDK, and maps SDK failures to the app's own exceptions. Each SDK operation is
 * wrapped in a callbackFlow. SDK callbacks push events (authenticator selection, PIN, biometric or
 * passcode prompts) into the channel, and a matching process*Events extension collects them and
 * answers each through its handler. Stored cookies for the request's origin go into the SDK, and
 * cookies it returns, even on failure, go back into CookieRepository. Local device information
 * lives in a MutableStateFlow that is filled on first access and re-read after registration and
 * device changes.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.authorization.Cookie
import ch.nevis.mobile.sdk.api.authorization.SessionProvider
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import ch.nevis.mobile.sdk.api.operation.Authentication
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.Registration
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus
import ch.nevis.mobile.sdk.api.operation.pin.PinChange
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeHandler
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler
import ch.nevis.mobile.sdk.api.util.Optional

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.http.util.CookieEntry
import com.ibm.health.common.http.util.toCookieEntries
import com.ibm.health.common.security.android.checks.isSecurePinOrPasswordAvailableNow
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.utils.LazySuspend
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.auth.DeviceChangeException
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.auth.EHealthIdUserLockedException
import com.ibm.health.ehealthid.core.auth.FidoAuthenticatorNotSupportedByHardware
import com.ibm.health.ehealthid.core.auth.FidoAuthenticatorNotSupportedByOs
import com.ibm.health.ehealthid.core.auth.FidoPinFailedException
import com.ibm.health.ehealthid.core.auth.LocalFidoDevice
import com.ibm.health.ehealthid.core.authoption.LoginOption.FidoLoginOption
import com.ibm.health.ehealthid.ui.LoginOptionDisappearedException
import com.ibm.health.ehealthid.ui.RegistrationOptionNotAllowed
import com.ibm.health.ehealthid.ui.renewaccess.DeviceNotFoundException

import io.ktor.http.Url
import io.ktor.http.fullPath
import io.ktor.http.protocolWithAuthority
import io.ktor.http.toURI

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.encodeToString

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_registration_register

/**
 * Implements the core FidoAuthRepository contract. The shared client in nevisClient serves local
 * data, PIN change, deregistration and device changes, while registration and login each build a
 * fresh client from nevisClientFactory with the request path of the given URL.
 */
open class FidoAuthRepository(
    private val nevisClient: LazySuspend<MobileAuthenticationClient>,
    private val nevisClientFactory: NevisClientFactory,
    private val cookieRepo: CookieRepository,
    private val uiStringResolver: UiStringResolver,
) : com.ibm.health.ehealthid.core.auth.FidoAuthRepository {
    /**
     * Holds the latest local device information, or null when none is stored. Only the cache's
     * first load and refreshLocalDeviceInformation write to it.
     */
    private val _localDeviceInformation = MutableStateFlow<LocalFidoDevice?>(null)
    /**
     * Reads device information into the state flow and returns that same flow, so every holder of
     * the result sees later refreshes as well.
     */
    private val localFidoDeviceCache = LazySuspend {
        _localDeviceInformation.value = getLocalDeviceInformation()
        _localDeviceInformation
    }

    override suspend fun biometryAuthentication(loginUrl: String, userId: String, clientName: String) {
        startBiometryAuthentication(Url(loginUrl), userId, clientName)
    }

    override suspend fun changeDevice(newName: String?, newFcmRegistrationToken: String?) {
        // At least one change is required. For example, changeDevice(null, "tok") passes, but
        // changeDevice(null, null) throws IllegalStateException before any SDK call.
        check(newName != null || newFcmRegistrationToken != null) { "Either name or token has to be set." }

        val client = nevisClient.get()
        // Each builder call returns a new builder, so the variable is reassigned. Only the fields
        // that were passed are set on the change.
        var deviceInformationChange = client.operations().deviceInformationChange()
        // Surrounding whitespace is dropped, so " Phone " is sent as "Phone".
        newName?.let { deviceInformationChange = deviceInformationChange.name(it.trim()) }
        newFcmRegistrationToken?.let { deviceInformationChange = deviceInformationChange.fcmRegistrationToken(it) }
        try {
            // SDK failures are turned into app exceptions by mapToKmpException. Other exception
            // types propagate unchanged.
            deviceInformationChange.await()
        } catch (e: MobileAuthenticationClientException) {
            throw mapToKmpException(e)
        }

        // Runs only after the change succeeded, so the state flow then reflects the new name.
        refreshLocalDeviceInformation()
    }

    override suspend fun changePin(currentPin: String, newPin: String, userId: String) {
        // changePinFlow starts the SDK operation, and processChangePinEvents answers its prompts
        // with the two PINs.
        changePinFlow(userId).processChangePinEvents(currentPin, newPin)
    }

    override suspend fun devicePasscodeAuthentication(loginUrl: String, userId: String, clientName: String) {
        startDevicePasscodeAuthentication(Url(loginUrl), userId, clientName)
    }

    override suspend fun fidoPinAuthentication(pin: String, loginUrl: String, userId: String) {
        startPinAuthentication(Url(loginUrl), userId, pin)
    }

    /**
     * Starts a PIN change only to read the protection status carried by its first event, then
     * cancels it. Returns null when no event arrives or the status is not LastAttemptFailed.
     */
    override suspend fun getLastFidoPinError(userId: String): EHealthIdFailedPinAttempt? {
        var lastPinAttempt: EHealthIdFailedPinAttempt? = null

        // The cancellation below ends the operation with a user-cancel error, possibly already
        // mapped to BackNavigationException. This wrapper swallows both forms, so the read does
        // not fail because of it.
        withIgnoreUserCancellation {
            changePinFlow(userId).collect { event ->
                lastPinAttempt = getLastFailedAttempt(event.context.authenticatorProtectionStatus())
                // Cancels instead of answering, so no PIN is sent.
                event.handler.cancel()
            }
        }

        return lastPinAttempt
    }

    override suspend fun getLocalFidoDevice(): StateFlow<LocalFidoDevice?> {
        return localFidoDeviceCache.get()
    }

    override suspend fun isRegistered(userId: String, fidoLoginOption: FidoLoginOption): Boolean {
        // True if any local authenticator matching the option is registered for userId. For
        // FidoBiometry two aaids are checked, and any match is enough.
        return getLocalAuthenticators(fidoLoginOption).any { it.registration().isRegistered(userId) }
    }

    /**
     * True if at least one local authenticator matching the option is supported by both the OS and
     * the hardware. An empty match gives false.
     */
    override suspend fun isSupported(userId: String, fidoLoginOption: FidoLoginOption): Boolean =
        getLocalAuthenticators(fidoLoginOption).any { it.isSupportedByOs && it.isSupportedByHardware }

    override suspend fun refreshLocalDeviceInformation() {
        // Re-reads from the SDK. The flow becomes null when the SDK has no device information.
        _localDeviceInformation.value = getLocalDeviceInformation()
    }

    /**
     * Registration entry points only parse the URL and delegate. The start* helpers pick the
     * authenticator and how its prompts are answered.
     */
    override suspend fun registerBiometry(url: String, userId: String, withDevicePassCodeFallback: Boolean) {
        startBiometryRegistration(Url(url), userId, withDevicePassCodeFallback)
    }

    override suspend fun registerDevicePasscode(url: String, userId: String) {
        startDevicePasscodeRegistration(Url(url), userId)
    }

    override suspend fun registerPin(url: String, userId: String, pin: String) {
        startPinRegistration(Url(url), userId, pin)
    }

    override suspend fun removeAuthenticator(userId: String, fidoLoginOption: FidoLoginOption) {
        // if we are offline, the calls should throw and the authenticator could still be deleted in the local database
        getLocalAuthenticators(fidoLoginOption).forEach {
            // tryRemoveAuthenticator swallows non-fatal errors, so one failing authenticator does
            // not stop the others from being removed.
            tryRemoveAuthenticator(userId, AuthenticatorAaId.fromValue(it.aaid()))
        }
    }

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    override suspend fun resetLocalData(userId: String?) {
        // Removes every local authenticator, whatever its option, passing userId as given,
        // including null.
        val client = nevisClient.get()
        client.localData().authenticators().forEach {
            try {
                client.localData().deleteAuthenticator(userId, it.aaid())
            } catch (t: Throwable) {
                // Non-fatal failures are ignored, so the remaining authenticators are still
                // deleted.
                if (t.isFatal()) throw t
            }
        }
    }

    @Suppress("SwallowedException")
    private suspend fun getLocalDeviceInformation(): LocalFidoDevice? = try {
        val deviceInformation = nevisClient.get().localData().deviceInformation()
        // The SDK returns an Optional, and an empty one maps to null.
        if (deviceInformation.isPresent) deviceInformation.get().toLocalFidoDevice() else null
    } catch (e: NoSuchElementException) {
        // A NoSuchElementException from reading the device information is also treated as "no
        // device".
        null
    }

    /**
     * Passcode fallback and invalidation on newly enrolled biometrics are opposites. With the
     * fallback, the passcode is allowed and keys survive new OS biometrics. Without it, new
     * biometrics invalidate the registration.
     */
    private suspend fun startBiometryRegistration(url: Url, userId: String, withDevicePassCodeFallback: Boolean) {
        val fidoLoginOption = FidoLoginOption.FidoBiometry
        inAppRegistrationFlow<BiometryRegistrationEvent>(
            url,
            userId,
            option = fidoLoginOption,
            withDevicePassCodeFallback = withDevicePassCodeFallback,
        ) { channel ->
            fingerprintUserVerifier(eventFingerprintUserVerifier(channel))
                .biometricUserVerifier(eventBiometricUserVerifier(channel))
                .allowDevicePasscodeAsFallback(withDevicePassCodeFallback)
                .invalidateOnNewOsBiometrics(!withDevicePassCodeFallback)
        }.processBiometryRegistrationEvents()
    }

    private suspend fun startDevicePasscodeRegistration(url: Url, userId: String) {
        val fidoLoginOption = FidoLoginOption.DevicePasscode
        // Passcode registration always allows the passcode and never invalidates on new OS
        // biometrics.
        inAppRegistrationFlow<DevicePasscodeRegistrationEvent>(url, userId, option = fidoLoginOption) { channel ->
            devicePasscodeUserVerifier(eventDevicePasscodeUserVerifier(channel))
                .allowDevicePasscodeAsFallback(true)
                .invalidateOnNewOsBiometrics(false)
        }.processDevicePasscodeRegistrationEvents()
    }

    private suspend fun startPinRegistration(url: Url, userId: String, pin: String) {
        // PIN registration is the only path here that attaches device information to the
        // registration.
        val deviceInformation = getDeviceInformation()
        val fidoLoginOption = FidoLoginOption.FidoPin
        // The PIN enroller's events are answered by processPinRegistrationEvents with the given
        // PIN.
        inAppRegistrationFlow<PinRegistrationEvent>(url, userId, deviceInformation, option = fidoLoginOption) { channel ->
            pinEnroller(eventPinEnroller(channel))
        }.processPinRegistrationEvents(pin)
    }

    private suspend fun startDevicePasscodeAuthentication(url: Url, userId: String, clientName: String) {
        val fidoLoginOption = FidoLoginOption.DevicePasscode
        // Login uses the OS passcode prompt. Its title is built from clientName when the event is
        // processed.
        inBandAuthenticationFlow<DevicePasscodeLoginEvent>(url, userId, option = fidoLoginOption) { channel ->
            devicePasscodeUserVerifier(eventDevicePasscodeUserVerifierForLogin(channel))
        }.processDevicePasscodeLoginEvents(clientName)
    }

    private suspend fun startBiometryAuthentication(url: Url, userId: String, clientName: String) {
        val fidoLoginOption = FidoLoginOption.FidoBiometry
        // Both fingerprint and biometric verifiers are installed. Whichever one the SDK uses
        // produces its own event type.
        inBandAuthenticationFlow<BiometryLoginEvent>(url, userId, option = fidoLoginOption) { channel ->
            fingerprintUserVerifier(eventFingerprintUserVerifierForLogin(channel))
                .biometricUserVerifier(eventBiometricUserVerifierForLogin(channel))
        }.processBiometryLoginEvents(clientName)
    }

    private suspend fun startPinAuthentication(url: Url, userId: String, pin: String) {
        pinAuthenticationFlow(url, userId).processPinLoginEvents(pin)
    }

    /**
     * Public so that callers can collect PIN login events and answer them themselves.
     * startPinAuthentication answers them with a fixed PIN.
     */
    fun pinAuthenticationFlow(authUrl: Url, userId: String): Flow<PinLoginEvent> {
        val fidoLoginOption = FidoLoginOption.FidoPin
        return inBandAuthenticationFlow<PinLoginEvent>(authUrl, userId, option = fidoLoginOption) { channel ->
            pinUserVerifier(eventPinUserVerifier(channel))
        }
    }

    /**
     * Only LastAttemptFailed yields a value. For example, 2 remaining retries and a 30 s cool-down
     * give EHealthIdFailedPinAttempt(2, 30). Every other status gives null.
     */
    private fun getLastFailedAttempt(status: PinAuthenticatorProtectionStatus): EHealthIdFailedPinAttempt? = when {
        status is PinAuthenticatorProtectionStatus.LastAttemptFailed -> EHealthIdFailedPinAttempt(
            status.remainingRetries(),
            status.coolDownTimeInSeconds(),
        )

        else -> null
    }

    /**
     * On success, cookies from the returned provider are stored. On MobileAuthenticationException,
     * cookies from the error's session provider are stored first and the exception is rethrown, so
     * server session cookies are kept even when login fails.
     */
    private suspend fun withCookiesUpdate(block: suspend () -> AuthorizationProvider) {
        try {
            block().updateCookies()
        } catch (e: MobileAuthenticationException) {
            val sessionProvider = e.authenticationError.sessionProvider()
            if (sessionProvider is SessionProvider.CookieSessionProvider) {
                sessionProvider.cookies().updateCookies()
            }
            throw e
        }
    }

    private suspend fun AuthorizationProvider.updateCookies() {
        // Only cookie-based providers carry cookies. Any other provider leaves the repository
        // unchanged.
        if (this is AuthorizationProvider.CookieAuthorizationProvider) {
            cookies().updateCookies()
        }
    }

    private suspend fun List<Cookie>.updateCookies() {
        forEach {
            // Each cookie is stored under its own URL, with one addCookies call per cookie.
            val cookieUrl = Url(it.url())
            cookieRepo.addCookies(cookieUrl, listOf(it.toString()))
        }
    }

    /**
     * Runs block, whose callers throw, when the option relies on the device passcode and no secure
     * PIN or password is set right now. This covers DevicePasscode, and FidoBiometry with
     * fallback. Biometry without fallback is never blocked here.
     */
    private fun throwIfUnsafePasscode(option: FidoLoginOption, withDevicePassCodeFallback: Boolean, block: () -> Unit) {
        if ((option is FidoLoginOption.DevicePasscode || (option is FidoLoginOption.FidoBiometry && withDevicePassCodeFallback)) &&
            !isSecurePinOrPasswordAvailableNow()
        ) {
            block()
        }
    }

    @Suppress("LongParameterList")
    private inline fun <reified T : RegistrationEvent> inAppRegistrationFlow(
        registrationUrl: Url,
        userId: String,
        deviceInformation: DeviceInformation? = null,
        option: FidoLoginOption,
        withDevicePassCodeFallback: Boolean = false,
        crossinline block: suspend Registration.(channel: SendChannel<T>) -> Registration,
    ): Flow<T> {
        // The check runs when the flow is created, so the exception reaches the caller before any
        // collection or SDK call.
        throwIfUnsafePasscode(option, withDevicePassCodeFallback) { throw RegistrationOptionNotAllowed(option) }
        return cancellationHandledFlow<T> {
            // an earlier registration of the same option is replaced
            removeAuthenticator(userId, option)

            // protocolWithAuthority keeps scheme, host and port and drops the path, so all cookies
            // stored for the origin are sent.
            val client = nevisClientFactory.create(registrationRequestPath = registrationUrl.fullPath)
            val cookieUrl = Url(registrationUrl.protocolWithAuthority)
            val authorizationProvider = AuthorizationProvider.CookieAuthorizationProvider.create(
                cookieRepo.getCookies(cookieUrl).toCookieEntries(cookieUrl).toNevisCookiesFromCookieEntry(),
            )

            var registration =
                client
                    .operations()
                    .registration()
                    .username(userId)
                    .authorizationProvider(authorizationProvider)
            // Device information is set only when the caller supplies it.
            deviceInformation?.also { registration = registration.deviceInformation(it) }

            // The selector callback is not a suspend function, so the event is offered with
            // trySend. The cast requires T to accept AuthenticatorSelectorEvent.
            registration = registration
                .authenticatorSelector { context, handler ->
                    channel.trySend(AuthenticatorSelectorEvent(context, handler) as T)
                }
                .block(channel)
            // Suspends until the SDK finishes. Rejected registrations surface as
            // RegistrationOptionNotAllowed.
            registration.await(option)
            // Runs only after a successful registration, so the device state flow picks up any new
            // device entry.
            refreshLocalDeviceInformation()

            // Closing the channel completes the flow for the collector. awaitClose is required by
            // callbackFlow and returns at once because the channel is already closed.
            channel.close()
            awaitClose()
        }
    }

    private inline fun <reified T : LoginEvent> inBandAuthenticationFlow(
        authUrl: Url,
        userId: String,
        option: FidoLoginOption,
        withDevicePassCodeFallback: Boolean = false,
        crossinline block: suspend Authentication.(channel: SendChannel<T>) -> Authentication,
    ): Flow<T> {
        // Same passcode check as registration, but reported as LoginOptionDisappearedException.
        throwIfUnsafePasscode(option, withDevicePassCodeFallback) { throw LoginOptionDisappearedException(option) }
        return cancellationHandledFlow<T> {
            // The SDK's result, an AuthorizationProvider, is handed back so withCookiesUpdate can
            // store its cookies.
            withCookiesUpdate {
                val client = nevisClientFactory.create(authenticationRequestPath = authUrl.fullPath)
                val cookieUrl = Url(authUrl.protocolWithAuthority)
                // Existing cookies of the login origin become the SDK session, so the login
                // continues the session already held by the app.
                val cookies = cookieRepo.getCookies(cookieUrl).toCookieEntries(cookieUrl).toNevisCookiesFromCookieEntry()

                client
                    .operations()
                    .authentication()
                    .username(userId)
                    .sessionProvider(SessionProvider.CookieSessionProvider.create(cookies))
                    .authenticatorSelector { context, handler ->
                        channel.trySend(AuthenticatorSelectorEvent(context, handler) as T)
                    }
                    .block(channel)
                    .await(option)
            }

            channel.close()
            awaitClose()
        }
    }

    /**
     * Registration errors with codes meaning the authenticator cannot be used become
     * RegistrationOptionNotAllowed.
     */
    private suspend fun Registration.await(fidoLoginOption: FidoLoginOption) {
        withRegistrationOptionNotAllowed(fidoLoginOption) {
            await()
        }
    }

    /**
     * Login errors meaning the key or attestation is gone become LoginOptionDisappearedException.
     * Success returns the SDK's provider.
     */
    private suspend fun Authentication.await(authenticationMethod: FidoLoginOption): AuthorizationProvider =
        withLoginOptionDisappearedHandling(authenticationMethod) {
            await()
        }

    /**
     * Inside the producer, lock-out mapping runs first, then user-cancel mapping. Outside,
     * withCancellation cancels the pending handler when collection ends abnormally.
     */
    private fun <T> cancellationHandledFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> =
        callbackFlow<T> {
            withHandleUserErrors { block() }
        }.withCancellation()

    private suspend fun Flow<PinLoginEvent>.processPinLoginEvents(pin: String) {
        // Shared across events of one collection and reset for each call, so only the first PIN
        // prompt is answered unconditionally.
        var first = true

        fun PinUserVerificationHandler.onEach(event: VerifyPinEvent) {
            // A failed-attempt status on a repeated prompt means the sent PIN was rejected, so
            // this throws instead of resending. For example, a first prompt with 2 retries left
            // still gets the PIN, but a second prompt with 1 left throws FidoPinFailedException. A
            // repeated prompt without that status gets the PIN again.
            getLastFailedAttempt(event.context.authenticatorProtectionStatus())?.let {
                if (!first) throw FidoPinFailedException(it)
            }

            first = false
            verifyPin(pin.toCharArray())
        }

        // Pin(false) marks a login selection, so checkAuthenticator requires an existing
        // registration.
        onEach { event ->
            when (event) {
                is AuthenticatorSelectorEvent -> event.process(Pin(false))
                is VerifyPinEvent -> event.handler.onEach(event)
                is OnPinUserVerifierValidCredentialsProvidedEvent -> {
                    // noop
                }
            }
        }.collect()
    }

    private suspend fun Flow<ChangePinEvent>.processChangePinEvents(currentPin: String, newPin: String) {
        // Same first-attempt rule as PIN login: only a repeated prompt that reports a failed
        // attempt throws.
        var first = true

        fun PinChangeHandler.onEach(event: ChangePinEvent) {
            getLastFailedAttempt(event.context.authenticatorProtectionStatus())?.let {
                if (!first) throw FidoPinFailedException(it)
            }

            first = false
            // Each answer sends fresh char arrays of both PINs.
            pins(currentPin.toCharArray(), newPin.toCharArray())
        }

        onEach { event ->
            event.handler.onEach(event)
        }.collect()
    }

    /**
     * Biometric prompts are titled with getLoginString(clientName). Fingerprint prompts are
     * answered with no prompt options.
     */
    private suspend fun Flow<BiometryLoginEvent>.processBiometryLoginEvents(clientName: String) {
        fun VerifyBiometricEvent.onEach() {
            process(title = getLoginString(clientName))
        }

        onEach { event ->
            when (event) {
                is AuthenticatorSelectorEvent -> event.process(Biometry(false))
                is VerifyBiometricEvent -> event.onEach()
                is VerifyFingerprintEvent -> event.handler.listenForOsCredentials()
                is OnBiometricUserVerifierValidCredentialsProvidedEvent -> {
                    // noop
                }

                is OnFingerPrintUserVerifierValidCredentialsProvidedEvent -> {
                    // noop
                }
            }
        }.collect()
    }

    /**
     * Passcode prompts are titled with the login string for clientName. Selection uses
     * DevicePasscode(false), a login.
     */
    private suspend fun Flow<DevicePasscodeLoginEvent>.processDevicePasscodeLoginEvents(clientName: String) {
        fun VerifyDevicePasscodeEvent.onEach() {
            process(title = getLoginString(clientName))
        }

        onEach { event ->
            when (event) {
                is AuthenticatorSelectorEvent -> event.process(DevicePasscode(false))
                is VerifyDevicePasscodeEvent -> event.onEach()

                is OnDevicePasscodeUserVerifierValidCredentialsProvidedEvent -> {
                    // noop
                }
            }
        }.collect()
    }

    /**
     * Selection passes Biometry(true) so the registration checks apply. Biometric prompts use the
     * registration title.
     */
    private suspend fun Flow<BiometryRegistrationEvent>.processBiometryRegistrationEvents() {
        fun VerifyBiometricEvent.onEach() {
            process(title = EHealthIdStringId.s_idp_registration_register)
        }

        fun VerifyFingerprintEvent.onEach() {
            handler.listenForOsCredentials()
        }

        onEach { event ->
            when (event) {
                is AuthenticatorSelectorEvent -> event.process(Biometry(true))
                is VerifyBiometricEvent -> event.onEach()
                is VerifyFingerprintEvent -> event.onEach()
                is OnBiometricUserVerifierValidCredentialsProvidedEvent -> {
                    // noop
                }

                is OnFingerPrintUserVerifierValidCredentialsProvidedEvent -> {
                    // noop
                }
            }
        }.collect()
    }

    /**
     * Same as biometry registration, but for the device-passcode authenticator and prompt.
     */
    private suspend fun Flow<DevicePasscodeRegistrationEvent>.processDevicePasscodeRegistrationEvents() {
        fun VerifyDevicePasscodeEvent.onEach() {
            process(title = EHealthIdStringId.s_idp_registration_register)
        }

        onEach { event ->
            when (event) {
                is AuthenticatorSelectorEvent -> event.process(DevicePasscode(true))
                is VerifyDevicePasscodeEvent -> event.onEach()
                is OnDevicePasscodeUserVerifierValidCredentialsProvidedEvent -> {
                    // noop
                }
            }
        }.collect()
    }

    /**
     * Only selection and PIN enrolment are answered. Every other event is ignored.
     */
    private suspend fun Flow<PinRegistrationEvent>.processPinRegistrationEvents(pin: String) {
        fun AuthenticatorSelectorEvent.onEach() {
            process(Pin(true))
        }

        fun EnrollPinEvent.onEach() {
            // A new char array of the PIN is handed over on each enrolment event.
            handler.pin(pin.toCharArray())
        }

        onEach { event ->
            when (event) {
                is AuthenticatorSelectorEvent -> event.onEach()
                is EnrollPinEvent -> event.onEach()
                else -> {
                    // noop
                }
            }
        }.collect()
    }

    /**
     * The options resolve their strings when the SDK calls them. A null description becomes an
     * empty Optional, and the cancel button always shows the common cancel string.
     */
    private fun VerifyBiometricEvent.process(title: UiString, description: UiString? = null) {
        handler.listenForOsCredentials(
            object : BiometricPromptOptions {
                override fun title(): String = uiStringResolver.getString(title)
                override fun description(): Optional<String> {
                    return description?.let { Optional.of(uiStringResolver.getString(it)) } ?: Optional.empty()
                }

                override fun cancelButtonText(): String =
                    uiStringResolver.getString(EHealthIdStringId.s_idp_common_cancel)
            },
        )
    }

    /**
     * Like the biometric prompt, but passcode options have no cancel-button text.
     */
    private fun VerifyDevicePasscodeEvent.process(title: UiString, description: UiString? = null) {
        handler.listenForOsCredentials(
            object : DevicePasscodePromptOptions {
                override fun title(): String = uiStringResolver.getString(title)
                override fun description(): Optional<String> {
                    return description?.let { Optional.of(uiStringResolver.getString(it)) } ?: Optional.empty()
                }
            },
        )
    }

    /**
     * Uses the shared client, without cookies or a request path. Events come only from the PIN
     * changer, so no authenticator-selection step occurs.
     */
    fun changePinFlow(userId: String): Flow<ChangePinEvent> = cancellationHandledFlow {
        val client = nevisClient.get()
        val pinChange = client.operations().pinChange()
            .username(userId)
            .pinChanger(eventPinChanger(channel))

        // A vanished key or unacceptable attestation becomes LoginOptionDisappearedException for
        // FidoPin.
        pinChange.await(FidoLoginOption.FidoPin)

        channel.close()
        awaitClose()
    }

    private suspend fun PinChange.await(authenticationMethod: FidoLoginOption) {
        withLoginOptionDisappearedHandling(authenticationMethod) {
            await()
        }
    }

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    private suspend fun tryRemoveAuthenticator(userId: String, authenticator: AuthenticatorAaId) {
        try {
            removeAuthenticator(userId, authenticator)
        } catch (t: Throwable) {
            if (t.isFatal()) throw t
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun removeAuthenticator(userId: String, authenticator: AuthenticatorAaId) {
        val client = nevisClient.get()
        try {
            client
                .operations()
                .deregistration()
                .username(userId)
                .aaid(authenticator.value)
                .await()
        } catch (t: Throwable) {
            if (t.isFatal()) {
                client.localData().deleteAuthenticator(userId, authenticator.value)
                throw t
            }
            // the local authenticator is deleted even if the deregistration failed
        }
        client.localData().deleteAuthenticator(userId, authenticator.value)
    }

    /**
     * Maps each option to its aaids by exact string equality. FidoBiometry accepts either the
     * biometric or the fingerprint aaid, and the other options accept one aaid each.
     */
    private fun getAuthenticators(
        option: FidoLoginOption,
        authenticators: Set<Authenticator>,
    ): List<Authenticator> = when (option) {
        is FidoLoginOption.DevicePasscode ->
            authenticators.filter { it.aaid() == AuthenticatorAaId.DevicePasscodeAuthenticatorAaId.value }
        is FidoLoginOption.FidoPin -> authenticators.filter { it.aaid() == AuthenticatorAaId.PinAuthenticatorAaId.value }
        is FidoLoginOption.FidoBiometry ->
            authenticators.filter {
                it.aaid() == AuthenticatorAaId.BiometricAuthenticatorAaId.value ||
                    it.aaid() == AuthenticatorAaId.FingerprintAuthenticatorAaId.value
            }
    }

    private suspend fun getLocalAuthenticators(option: FidoLoginOption): List<Authenticator> {
        // Local authenticators from the shared client are then filtered by getAuthenticators.
        val localAuthenticators = nevisClient.get().localData().authenticators()
        return getAuthenticators(option, localAuthenticators)
    }

    private fun List<CookieEntry>.toNevisCookiesFromCookieEntry(): List<Cookie> = map {
        // Only name and value are passed, as "name=value", together with the entry's URL. Other
        // cookie attributes are not carried over.
        Cookie.create(it.url.toURI(), "${it.cookie.name}=${it.cookie.value}")
    }

    /**
     * NameAlreadyExists and NotFound get dedicated exceptions. NotFound carries the cached device
     * id, which may be null. Any other error becomes the cause of the SDK error's cause when
     * present; otherwise the original exception is returned.
     */
    private suspend fun mapToKmpException(e: MobileAuthenticationClientException): Throwable = when (e.error) {
        is DeviceInformationChangeError.NameAlreadyExists -> DeviceChangeException.NameAlreadyExists()
        is DeviceInformationChangeError.NotFound ->
            DeviceNotFoundException(fidouafDeviceId = getLocalFidoDevice().value?.fidouafDeviceId)
        else -> e.error.cause().let { cause -> if (cause.isPresent) (cause.get() as Exception).cause else null } ?: e
    }

    companion object {
        /**
         * A null receiver gives null. Otherwise only name and deviceId are copied.
         */
        private fun DeviceInformation?.toLocalFidoDevice(): LocalFidoDevice? =
            this?.let { LocalFidoDevice(it.name(), it.deviceId()) }

        private fun <T> Flow<T>.withCancellation(): Flow<T> {
            // Remembers the most recently emitted event so that its handler can be reached when
            // the flow stops.
            var lastEvent: T? = null
            return onEach { lastEvent = it }
                .onCompletion { cause ->
                    // a stopped flow must not leave the pending operation waiting for an answer
                    if (cause != null) {
                        // Normal completion has a null cause and cancels nothing. Events without a
                        // handler listed here, such as EnrollPinEvent or the
                        // ...CredentialsProvided events, cancel nothing either.
                        when (val event = lastEvent) {
                            is AuthenticatorSelectorEvent -> event.handler.cancel()
                            is VerifyPinEvent -> event.handler.cancel()
                            is ChangePinEvent -> event.handler.cancel()
                            is VerifyBiometricEvent -> event.handler.cancel()
                            is VerifyFingerprintEvent -> event.handler.cancel()
                            is VerifyDevicePasscodeEvent -> event.handler.cancel()
                        }
                    }
                }
        }

        private suspend fun <T> withHandleUserCancellation(block: suspend () -> T): T = try {
            block()
        } catch (e: MobileAuthenticationClientException) {
            // The original error is kept as the cause of BackNavigationException. Non-cancel
            // errors are rethrown unchanged.
            throw if (e.isUserCanceledError()) BackNavigationException(e) else e
        }

        @Suppress("InstanceOfCheckForException", "TooGenericExceptionCaught")
        internal suspend fun <T> withUserLockedHandling(block: suspend () -> T): T {
            try {
                return block()
            } catch (t: Throwable) {
                if ((t is MobileAuthenticationClientException && t.isUserLockOutError()) || t is NoAccountFoundException) {
                    throw EHealthIdUserLockedException()
                }
                throw t
            }
        }

        @Suppress("SwallowedException")
        private suspend fun withIgnoreUserCancellation(block: suspend () -> Unit) {
            try {
                block()
            } catch (e: MobileAuthenticationClientException) {
                // Fatal errors are checked first, so they are rethrown even when they are user
                // cancellations. Only non-fatal user cancellations and BackNavigationException are
                // swallowed.
                if (e.isFatal()) throw e
                if (!e.isUserCanceledError()) throw e
            } catch (e: BackNavigationException) {
                // Noop
            }
        }

        private suspend fun <T> withLoginOptionDisappearedHandling(
            fidoLoginOption: FidoLoginOption,
            block: suspend () -> T,
        ): T {
            try {
                return block()
            } catch (e: MobileAuthenticationClientException) {
                // Matches either the error code or a description containing "Unacceptable
                // Attestation". Any other SDK error is rethrown unchanged.
                if (e.errorCode == FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY ||
                    e.error.description().contains("Unacceptable Attestation")
                ) {
                    throw LoginOptionDisappearedException(fidoLoginOption)
                } else {
                    throw e
                }
            }
        }

        private suspend fun withRegistrationOptionNotAllowed(fidoLoginOption: FidoLoginOption, block: suspend () -> Unit) {
            try {
                block()
            } catch (e: MobileAuthenticationClientException) {
                when (e.errorCode) {
                    // These four codes become RegistrationOptionNotAllowed for the attempted
                    // option. Any other code is rethrown.
                    FidoErrorCode.USER_NOT_ENROLLED,
                    FidoErrorCode.NO_SUITABLE_AUTHENTICATOR,
                    FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED,
                    FidoErrorCode.INSUFFICIENT_AUTHENTICATOR_RESOURCES,
                    -> throw RegistrationOptionNotAllowed(fidoLoginOption)

                    else -> throw e
                }
            }
        }

        /**
         * The lock-out mapping is innermost, so a lock-out error becomes
         * EHealthIdUserLockedException before the cancellation check sees it.
         */
        private suspend fun <T> withHandleUserErrors(block: suspend () -> T): T =
            withHandleUserCancellation { withUserLockedHandling(block) }

        fun AuthenticatorSelectorEvent.checkAuthenticatorForAuthentication(authMethod: AuthMethod) {
            // first throws NoSuchElementException when the SDK offers no authenticator with the
            // method's aaid.
            context.authenticators().first { it.aaid() == authMethod.authenticator.value }.apply {
                throwIfNotSupported()
                // A login needs the authenticator registered for the context's account and
                // compliant with the policy. Either failure becomes
                // LoginOptionDisappearedException.
                if (!authMethod.isRegistration && !registration().isRegistered(context.account().username())) {
                    throw LoginOptionDisappearedException(authMethod.toFidoLoginOption())
                } else if (!context.isPolicyCompliant(aaid())) {
                    throw LoginOptionDisappearedException(authMethod.toFidoLoginOption())
                }
            }
        }

        fun AuthenticatorSelectorEvent.checkAuthenticatorForRegistration(authMethod: AuthMethod) {
            context.authenticators().first { it.aaid() == authMethod.authenticator.value }.apply {
                // The username comes from the selection context, not from the caller.
                val username = context.account().username()

                // These three flags look at all offered authenticators and decide whether
                // "F1D0#0002" may be used for this registration.
                val isBiometricRegistered = context.authenticators().any { it.aaid() == "F1D0#0003" && it.registration().isRegistered(username) }
                val isBiometricCompliant = context.authenticators().any { it.aaid() == "F1D0#0003" && context.isPolicyCompliant(it.aaid()) }
                val isPinCompliant = context.authenticators().any { it.aaid() == "F1D0#0002" && context.isPolicyCompliant(it.aaid()) }

                throwIfNotSupported()
                // the "F1D0#0002" authenticator is only accepted when "F1D0#0003" is neither compliant nor registered
                if ((isBiometricCompliant || isBiometricRegistered || !isPinCompliant) && aaid() == "F1D0#0002") {
                    throw LoginOptionDisappearedException(authMethod.toFidoLoginOption())
                } else if (!context.isPolicyCompliant(aaid())) {
                    throw LoginOptionDisappearedException(authMethod.toFidoLoginOption())
                }
            }
        }

        fun AuthenticatorSelectorEvent.checkAuthenticator(authMethod: AuthMethod) {
            // isRegistration on the method picks between the registration rules and the login
            // rules.
            if (authMethod.isRegistration) {
                checkAuthenticatorForRegistration(authMethod)
            } else {
                checkAuthenticatorForAuthentication(authMethod)
            }
        }

        fun Authenticator.throwIfNotSupported() {
            // Hardware is checked before the OS, so an authenticator supported by neither throws
            // the hardware exception.
            if (!isSupportedByHardware) throw FidoAuthenticatorNotSupportedByHardware()
            if (!isSupportedByOs) throw FidoAuthenticatorNotSupportedByOs()
        }

        /**
         * Biometry, DevicePasscode and Pin map one-to-one to the matching FidoLoginOption,
         * whatever their isRegistration value.
         */
        fun AuthMethod.toFidoLoginOption(): FidoLoginOption = when (this) {
            is Biometry -> FidoLoginOption.FidoBiometry
            is DevicePasscode -> FidoLoginOption.DevicePasscode
            is Pin -> FidoLoginOption.FidoPin
        }

        private fun AuthenticatorSelectorEvent.process(authMethod: AuthMethod) {
            try {
                // The aaid is sent to the handler only after all checks pass. On failure the
                // handler gets no answer from here.
                checkAuthenticator(authMethod)
                handler.aaid(authMethod.authenticator.value)
            } catch (t: Throwable) {
                when (t) {
                    is FidoAuthenticatorNotSupportedByHardware,
                    is FidoAuthenticatorNotSupportedByOs,
                    is LoginOptionDisappearedException,
                    -> {
                        // For the three check failures, builds a FidAuthenticatorUsedButNotAllowed
                        // with a map holding the tried method and, per offered aaid, a JSON object
                        // of its OS, hardware, policy and registration flags.
                        FidAuthenticatorUsedButNotAllowed(
                            authMethod,
                            buildMap<String, String> {
                                put("triedAuthMethod", authMethod.toString())
                                context.authenticators().forEach {
                                    put(
                                        it.aaid(),
                                        defaultJson.encodeToString(
                                            mapOf(
                                                "isSupportedByOs" to it.isSupportedByOs,
                                                "isSupportedByHardware" to it.isSupportedByHardware,
                                                "isPolicyCompliant" to context.isPolicyCompliant(it.aaid()),
                                                "isRegistered" to it.registration().isRegistered(context.account().username()),
                                            ),
                                        ),
                                    )
                                }
                            },
                        )
                    }
                }
                // Every caught throwable, matched or not, is rethrown unchanged.
                throw t
            }
        }
    }
}
