package com.ibm.health.ehealthid.ui.eid

import com.ensody.reactivestate.autoRun
import com.ensody.reactivestate.get
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.eid.EID
import com.ibm.health.common.eid.EIDAccessRight
import com.ibm.health.common.eid.EIDDeviceNotSupported
import com.ibm.health.common.eid.EIDException
import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.EIDUnknownCardException
import com.ibm.health.common.eid.TcTokenUrlProvider
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.smartcard.SmartCardCanException
import com.ibm.health.common.smartcard.SmartCardInvalidNumberException
import com.ibm.health.common.smartcard.SmartCardPinBlockedException
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.SmartCardTerminatedException
import com.ibm.health.common.smartcard.SmartCardWrongCanException
import com.ibm.health.common.smartcard.SmartCardWrongPinException
import com.ibm.health.common.smartcard.SmartCardWrongPukException
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.common.utils.openDeepLink
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import com.ibm.health.ehealthid.core.eid.EIDSessionFetcher
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlowVariant
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator
import com.ibm.health.ehealthid.ui.withNfcHint
import com.ibm.health.ehealthid.ui.consents.getLongConsent
import com.ibm.health.ehealthid.ui.consents.toAcceptedConsent

import io.ktor.http.URLBuilder
import io.ktor.http.Url

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope

import timber.log.Timber

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_error_card_poor_device_text
import uistrings.com.ibm.health.ehealthid.card_eid_error_card_poor_device_title
import uistrings.com.ibm.health.ehealthid.s_idp_url_eid_request_new_pin

/**
 * Handles a single eID flow.
 *
 * @property environment The environment providing the TC token URL.
 * @property eIDSessionFetcher The object that fetches eID-sessions and consents.
 * @property eID The eID I/O object.
 * @property consentRepository The consent repository.
 * @property nfcProvider The object that allows checking the NFC setting and getting notified about
 * its changes.
 * @property navigator The navigator to use.
 * @property nfcSettingsNavigator The object used for displaying the system's NFC settings page.
 * @property loadingNavigator The navigator responsible for showing and hiding the loading
 * indicator.
 * @property errorNavigator The navigator responsible for displaying errors.
 * @property leaveAppNavigator The navigator responsible for leaving the app.
 * @property stateRestorable Restorable for the [SmartCardState].
 * @property resolver Used to resolve string-ids into their actual values.
 */
internal class DefaultEIDFlow(
    private val environment: EHealthIdEnvironment,
    private val eIDSessionFetcher: EIDSessionFetcher,
    private val eID: EID,
    private val consentRepository: ConsentRepository,
    private val nfcProvider: NfcProvider,
    private val navigator: EIDNavigator,
    private val nfcSettingsNavigator: NfcSettingsNavigator?,
    private val loadingNavigator: LoadingNavigator,
    private val errorNavigator: ErrorNavigator,
    private val leaveAppNavigator: LeaveAppNavigator,
    private val stateRestorable: Restorable<SmartCardState>,
    private val resolver: UiStringResolver
) : EIDFlow {
    /**
     * The current state.
     */
    private val state = stateRestorable.instance

    override suspend fun login(
        url: Url,
        eIDSession: String,
        consentHost: String?,
        consent: EHealthIdReceivedConsent?,
        flowVariant: EHealthIdAuthFlowVariant<out Action>,
        flowType: EIDFlowType?
    ): EIDFlowLoginResult {
        return nfcSettingsNavigator.withNfcHint(nfcProvider) {
            // Every branch shares this spec; flowVariant is mutable so the selection step can reset it.
            val spec = LoginSpec(url, eIDSession, consentHost, consent, flowVariant)
            // Without a flow type the user picks the PIN variant; a known type skips that screen.
            when (flowType) {
                null ->
                    navigator.pinVariantSelection()
                        .show { variant ->
                            if (spec.flowVariant != flowVariant) {
                                spec.flowVariant = flowVariant
                                switchSession(spec)
                            }

                            when (variant) {
                                EIDPinVariant.Pin -> pinLogin(spec)
                                EIDPinVariant.TransportPin -> transportPinLogin(spec)
                                EIDPinVariant.NoPin ->
                                    navigator.newCardPinRequest()
                                        .show {
                                            when (leaveAppNavigator.leaveAppDialog().show()) {
                                                // Declining to leave the app is signalled as back
                                                // navigation, not as a login result.
                                                Abort -> throw BackNavigationException()
                                                Continue -> {
                                                    openDeepLink(
                                                        resolver.getString(
                                                            EHealthIdStringId.s_idp_url_eid_request_new_pin
                                                        )
                                                    )

                                                    // The user has left the app; stay suspended until cancelled.
                                                    awaitCancellation()
                                                }
                                            }
                                        }
                            }
                        }
                EIDFlowType.Login -> pinLogin(spec)
                EIDFlowType.TransportPinActivation -> transportPinLogin(spec)
            }
        }
    }

    /**
     * Logs in using the eID of a regular (non-transport) card.
     *
     * @param spec The parameters for the login.
     * @return The result of the login.
     */
    private suspend fun pinLogin(spec: LoginSpec): EIDFlowLoginResult {
        val data = PinFlowData(spec, false)
        return spec.withConnection { operations, tcTokenUrlProvider ->
            withErrorHandling(operations, tcTokenUrlProvider, data, ::pinFlow) {
                EIDFlowLoginResult(scanned(EIDFlowType.Login) { authFlow(operations, tcTokenUrlProvider, data) }, data.acceptedConsent, EIDFlowType.Login)
            }
        }
    }

    /**
     * Logs in using the eID of a transport card.
     *
     * @param spec The parameters for the login.
     * @return The result of the login.
     */
    private suspend fun transportPinLogin(spec: LoginSpec): EIDFlowLoginResult {
        // Without both a consent host and a consent, the flow variant is changed and a new session
        // is fetched. That session supplies eIDSession, consentHost and consent for the rest of
        // this login.
        if (spec.consentHost == null || spec.consent == null) {
            // If we don't yet have a consentHost or a consent, we will need to re-ident.
            // Re-ident is done via registration.
            spec.flowVariant = spec.flowVariant.with(true)
            // switchSession uses the changed flowVariant. The token URL provider reads the same
            // spec, so later token URLs see it too.
            switchSession(spec)
        }
        val data = PinFlowData(spec, true)
        return spec.withConnection { operations, tcTokenUrlProvider ->
            withErrorHandling(operations, tcTokenUrlProvider, data, ::pinFlow) {
                EIDFlowLoginResult(
                    scanned(EIDFlowType.TransportPinActivation) { authFlow(operations, tcTokenUrlProvider, data) },
                    data.acceptedConsent,
                    EIDFlowType.TransportPinActivation,
                )
            }
        }
    }

    /**
     * Runs [block], the reading of the ID card, on the scan screen, which shows the eID's progress,
     * then the success screen.
     */
    private suspend fun <T> scanned(type: EIDFlowType, block: suspend () -> T): T = coroutineScope {
        val progress = autoRun { state.progress.value = get(eID.progress) }
        try {
            navigator.scan(type, stateRestorable).show {
                block().also { navigator.finished(true, type.toSmartCardFlowType()).show() }
            }
        } finally {
            progress.dispose()
        }
    }

    /**
     * Executes the whole eID auth-flow until the redirection URL is obtained.
     *
     * @param operations The eID operations object.
     * @param tcTokenUrlProvider The eID server token url to use.
     * @param data The data for the flow.
     * @return The redirection URL for the authentication process.
     */
    private suspend fun authFlow(
            operations: EIDOperations,
            tcTokenUrlProvider: TcTokenUrlProvider,
            data: PinFlowData
    ): String {
        // Only PSEUDONYM is requested unless a consent was accepted in withErrorHandling. In that
        // case null is passed instead of a set.
        val accessRights = if (data.acceptExtendedAccessRights != true) {
            setOf(EIDAccessRight.PSEUDONYM) // only allow Pseudonym when not accepting certificate
        } else {
            null
        }
        // checkNotNull throws IllegalStateException if no PIN was entered. pinFlow always sets
        // data.pin before it calls block.
        return operations.authFlow(
                tcTokenUrlProvider, accessRights, checkNotNull(data.pin), data.newPin, data.can, data.puk
        )
    }

    /**
     * The move to the next step from the PIN input state
     *
     * @param data When this lambda is called, the [PinFlowData.pin], [PinFlowData.newPin],
     * [PinFlowData.can] and [PinFlowData.puk] fields should be filled in.
     * @param block The next step. This should be the next thing to jump to on pin input.
     * @return The final result
     */
    private suspend fun <T> pinFlow(data: PinFlowData, block: suspend () -> T): T {
        if (data.transportPinFlow) {
            // In the transport flow, data.pin holds the transport PIN and data.newPin the PIN to
            // set. authFlow passes both to operations.authFlow.
            return navigator.transportPinInput(stateRestorable).show { transportPin ->
                data.pin = transportPin
                // block runs only after a new PIN is entered, with pin and newPin set.
                navigator.newPinInput().show { newPin ->
                    data.newPin = newPin
                    block()
                }
            }
        }
        return navigator.pinInput(stateRestorable).show { pin ->
            data.pin = pin
            block()
        }
    }

    /**
     * @param data When this lambda is called, the [PinFlowData.pin], [PinFlowData.newPin],
     * [PinFlowData.can] and [PinFlowData.puk] fields should be filled in.
     * @param block This block will be executed with the previously entered data.
     * @return The final result
     */
    private suspend fun <T> canFlow(data: PinFlowData, block: suspend () -> T): T {
        // The CAN screen is followed by the PIN screen, because the PIN was cleared by the error
        // that led here.
        return navigator.canInput(stateRestorable, data.transportPinFlow).show { can ->
            data.can = can
            pinFlow(data, block)
        }
    }

    /**
     * @param data When this lambda is called, the [PinFlowData.pin], [PinFlowData.newPin],
     * [PinFlowData.can] and [PinFlowData.puk] fields should be filled in.
     * @param block This block will be executed with the previously entered data.
     * @return The final result
     */
    private suspend fun <T> pukFlow(data: PinFlowData, block: suspend () -> T): T {
        // The PUK screen is followed by the PIN screen, because authFlow needs a PIN together with
        // the PUK.
        return navigator.pukInput(stateRestorable, data.transportPinFlow).show { puk ->
            data.puk = puk
            pinFlow(data, block)
        }
    }

    /**
     * @param data When this lambda is called, the [PinFlowData.pin], [PinFlowData.newPin],
     * [PinFlowData.can] and [PinFlowData.puk] fields should be filled in.
     * @param block This block will be executed with the previously entered data.
     * @return The final result
     */
    private suspend fun <T> unknownCardFlow(data: PinFlowData, block: suspend () -> T): T {
        // data is not read. The unknown-card screen only leads back into block.
        return navigator.unknownCard().show {
            block()
        }
    }

    /**
     * Adds error-handling to the steps in this flow.
     *
     * @param operations The eID operations.
     * @param tcTokenUrlProvider The eID server token url to use.
     * @param data The data for the flow.
     * @param flow A reference to the block that should be executed at the end of this method to
     * re-start the flow.
     * @param block The block to execute after performing checks.
     * @return The return value of the [block].
     */
    private suspend fun <T> withErrorHandling(
            operations: EIDOperations,
            tcTokenUrlProvider: TcTokenUrlProvider,
            data: PinFlowData,
            flow: suspend (PinFlowData, suspend () -> T) -> T,
            block: suspend () -> T
    ): T {
        var currentFlow = flow

        while (true) {
            try {
                val consentHost = data.spec.consentHost
                val receivedConsent = data.spec.consent
                val acceptExtendedAccessRights = data.acceptExtendedAccessRights
                // acceptExtendedAccessRights is tri-state: null means nothing has been shown yet,
                // false means the certificate was shown without a consent, and true means a
                // consent was accepted. Each branch sets the flag so that a retry of the loop
                // skips it and does not show the same screen again.
                if (acceptExtendedAccessRights != false && (consentHost == null || receivedConsent == null)) {
                    // Show certificate now
                    val cert = loadingNavigator.loading().showWhile {
                        operations.getCertificateFlow(tcTokenUrlProvider)
                    }
                    navigator.certificate(cert).show()
                    // After this, the first branch fails because the flag is false, and the second
                    // fails because the consent is still missing. Every later retry therefore goes
                    // straight to currentFlow.
                    data.acceptExtendedAccessRights = false // prevents later loops from the check
                } else if (acceptExtendedAccessRights != true && consentHost != null && receivedConsent != null) {
                    val consent = loadingNavigator.loading().showWhile {
                        // The consent text and the certificate are loaded under a single loading
                        // indicator before the consent screen is shown.
                        getLongConsent(consentRepository, consentHost, receivedConsent) to
                                operations.getCertificateFlow(tcTokenUrlProvider)
                    }.let { (consent, cert) ->
                        navigator.consent(
                                consent.title,
                                consent.htmlBody,
                                consent.checkBoxText,
                                cert
                        ).show()
                        consent
                    }
                    data.acceptedConsent = consent.toAcceptedConsent()
                    data.acceptExtendedAccessRights = true
                }

                // The first pass uses the flow passed in. After a card error, currentFlow asks
                // only for the missing input and then runs block again inside the same connection.
                return currentFlow(data) { block() }
            } catch (exception: SmartCardInvalidNumberException) {
                logDebug("EIDFlow exception $exception")
                // The PIN, new PIN and PUK are cleared so that they must be entered again. The CAN
                // is kept, so a later PIN retry does not ask for it again.
                data.pin = null
                data.newPin = null
                data.puk = null
                // This when is an expression with no else branch, so it must cover every subtype
                // of SmartCardInvalidNumberException. A new subtype will not compile until it is
                // handled here.
                currentFlow = when (exception) {
                    is SmartCardWrongPinException -> {
                        state.pinErrorState.value =
                                SmartCardState.PinError.WrongPin(exception.remainingAttempts)
                        ::pinFlow
                    }
                    is SmartCardCanException -> {
                        state.canWrong.value = exception is SmartCardWrongCanException
                        // Besides routing to the CAN screen, this records a PIN error with one
                        // remaining attempt.
                        state.pinErrorState.value = SmartCardState.PinError.WrongPin(1)
                        ::canFlow
                    }
                    is SmartCardPinBlockedException -> {
                        // Clearing the PUK error means the first PUK screen after a block shows no
                        // earlier wrong-PUK message.
                        state.pukErrorState.value = null
                        ::pukFlow
                    }
                    is SmartCardWrongPukException -> {
                        state.pukErrorState.value =
                                SmartCardState.PukError.WrongPuk(exception.remainingAttempts)
                        ::pukFlow
                    }
                }
            } catch (exception: EIDUnknownCardException) {
                logDebug("EIDFlow exception $exception")
                // The PIN fields are not cleared here, so after the unknown-card screen, block
                // runs again with the values entered before.
                currentFlow = ::unknownCardFlow
            }
        }
    }

    /**
     * Runs [block] within an eID connection while a loading indicator is shown until the
     * connection is available.
     *
     * @param block The block running within the scope of the connection.
     * @see [EID.withConnection]
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private suspend fun <T> LoginSpec.withConnection(
            block: suspend (EIDOperations, TcTokenUrlProvider) -> T
    ): T = coroutineScope {
        val spec = this@withConnection
        // The deferred is completed only once a connection exists. Until then the loading
        // indicator started below stays visible.
        val deferred = CompletableDeferred<Unit>()

        val deferredLoading = async {
            loadingNavigator.loading().showWhile {
                deferred.await()
            }
        }

        try {
            eID.withConnection {
                val operations = this
                deferred.complete(Unit)
                // Waiting here lets the loading indicator finish before block starts showing its
                // own screens.
                deferredLoading.await()
                block(operations, DefaultTcTokenUrlProvider(spec))
            }
        } catch (notSupported: EIDDeviceNotSupported) {
            // Abort flow for unsupported devices
            navigator.errorDialog(
                    CommonErrorPresentation(
                            EHealthIdStringId.card_eid_error_card_poor_device_title,
                            EHealthIdStringId.card_eid_error_card_poor_device_text,
                            Abort
                    ),
                    notSupported
            ).show()
            throw BackNavigationException()
        } catch (terminated: SmartCardTerminatedException) {
            navigator.pukBlocked().show()
            throw BackNavigationException()
        } catch (withConnectionException: EIDException) {
            logDebug("EIDFlow.withConnection got error: $withConnectionException")
            errorNavigator.errorDialog(withConnectionException).show()
            throw BackNavigationException()
        } catch (e: Throwable) {
            // Other throwables, including coroutine cancellation, are logged and rethrown
            // unchanged.
            logDebug("EIDFlow.withConnection got error: $e")
            throw e
        }
    }

    private suspend fun switchSession(spec: LoginSpec) {
        // The fetched values overwrite the spec, and any of them may be null.
        val action = eIDSessionFetcher.getSessionId(spec.url, spec.flowVariant, true)
        spec.eIDSession = action.eIDSession
        spec.consentHost = action.consentHost
        spec.consent = action.consent
    }

    /**
     * Logs a debug message if logging is enabled, also printing it when running in unit tests.
     */
    private fun logDebug(message: String) {
        if (Lumber.enabled) {
            // In unit tests the message is also printed to standard output.
            if (detectedUnitTests) {
                println(message)
            }
            // The cast picks the Timber overload that takes a Throwable as its first argument.
            Timber.d(null as Throwable?, message)
        }
    }

    private inner class DefaultTcTokenUrlProvider(val spec: LoginSpec) : TcTokenUrlProvider {
        override suspend fun getTcTokenUrl(): String {
            // A session id is used once. The first call takes spec.eIDSession, and later calls,
            // such as authFlow after getCertificate or a retry, fetch a fresh id.
            val sessionId = spec.eIDSession
                    ?: eIDSessionFetcher.getSessionId(spec.url, spec.flowVariant).eIDSession
            // After we get this sessionId we can't reuse it anymore.
            spec.eIDSession = null
            // The result is environment.tcTokenUrl with sessionId=<id> appended, plus
            // isRegistration=true when flowVariant.reIdent is set.
            return URLBuilder(environment.tcTokenUrl).apply {
                parameters.append("sessionId", sessionId)

                if (spec.flowVariant.reIdent) {
                    parameters.append("isRegistration", "true")
                }
            }.build().toString()
        }
    }
}
