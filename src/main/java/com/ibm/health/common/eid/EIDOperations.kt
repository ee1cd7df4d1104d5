/*
 * Drives an eID client over an EIDConnection by sending encoded EIDCommand objects and matching
 * the EIDMessage replies that arrive on a shared flow. Each public operation runs inside
 * withSession, which subscribes to receivedMessages before the operation's block runs and buffers
 * every reply in an unlimited channel, so a reply that comes right after a command is not lost.
 * The mutable state field records which auth or change-PIN workflow is open on the client across
 * calls. ensureAuthFlow and ensureChangePinFlow start a workflow only when needed, and resetState
 * cancels whatever is open first. throwIfError turns error replies into exceptions and clears
 * state for terminal failures, while handleAnyPinFlowResponse answers PIN, CAN, PUK and new-PIN
 * prompts from a PinFlowData.
 */
package com.ibm.health.common.eid

import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.smartcard.SmartCardCanRequiredException
import com.ibm.health.common.smartcard.SmartCardException
import com.ibm.health.common.smartcard.SmartCardPinBlockedException
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.smartcard.SmartCardTerminatedException
import com.ibm.health.common.smartcard.SmartCardWrongCanException
import com.ibm.health.common.smartcard.SmartCardWrongPinException
import com.ibm.health.common.smartcard.SmartCardWrongPukException
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.utils.UiStringResolver
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The state field outlives single calls, so a later operation can continue a workflow that an
 * earlier one left open. Of the shared flows, the code shown here writes progress and
 * trackProgress only in resetState.
 */
public class EIDOperations internal constructor(
    public val connection: EIDConnection,
    private val receivedMessages: MutableSharedFlow<EIDMessage>,
    private val progress: MutableStateFlow<Int>,
    private val trackProgress: MutableStateFlow<Boolean>,
    public val status: MutableStateFlow<EIDMessage.Status?>,
    public val reader: MutableStateFlow<EIDReader?>,
    private val uiStringResolver: UiStringResolver,
    private val stringsConfig: EIDStringsConfig,
    private val smartCardStatus: MutableStateFlow<SmartCardStatus>,
) {

    /**
     * The message flow comes from withSession's channel, so each message is consumed once.
     * commands and matchedResponses record what was sent and which replies were matched during
     * this session.
     */
    public class Session(
        public val messages: Flow<EIDMessage>,
    ) {

        public val commands: MutableList<EIDCommand> = mutableListOf()
        public val matchedResponses: MutableList<EIDMessage> = mutableListOf()
    }

    /**
     * Initial means no workflow is open. Auth holds the AccessRights reply to RunAuth before it is
     * accepted, AuthPinFlow follows Accept, and ChangePin follows RunChangePin. AnyAuth lets
     * ensureAuthFlow accept either auth state.
     */
    internal sealed interface State {
        object Initial : State
        sealed interface AnyAuth : State
        data class Auth(val accessRights: EIDMessage.AccessRights) : AnyAuth
        data class AuthPinFlow(val lastMessage: EIDMessage.AuthFlowResponse?) :
            AnyAuth

        data class ChangePin(
            val lastMessage: EIDMessage.ChangePinFlowResponse?,
        ) : State
    }

    internal var state: State = State.Initial

    public suspend fun getCertificateFlow(
        tcTokenUrlProvider: TcTokenUrlProvider,
        developerMode: Boolean = false,
    ): EIDMessage.Certificate = withSession { session ->
        // Ensure we're in an auth state
        if (state !is State.Auth) {
            // With anyAuth false, an AuthPinFlow state does not count, so an already accepted auth
            // is cancelled and RunAuth is sent again.
            ensureAuthFlow(session, false, tcTokenUrlProvider, developerMode)
        }

        // Get certificate
        session.send(EIDCommand.GetCertificate())
        // matchResponse throws on any error reply it reads while waiting, even one that is not a
        // Certificate.
        session.matchResponse { if (it is EIDMessage.Certificate) it else null }
    }

    public suspend fun changePinFlow(
        pin: String?,
        newPin: String?,
        can: String?,
        puk: String?,
    ): Unit = withSession { session ->
        // Ensure we're in a change pin flow
        ensureChangePinFlow(session)

        // PIN state machine
        val data = PinFlowData(pin, newPin, can, puk)
        // Each incoming message is checked for errors, and PIN-type prompts are answered as they
        // arrive. The loop ends only at the final ChangePin message. If a prompt's value is
        // missing, the handler throws and state stays ChangePin, so the next call skips
        // RunChangePin.
        val result = session.messages
            .map { it.throwIfError() }
            .first { message ->
                if (message is EIDMessage.AnyPinFlowResponse) {
                    handleAnyPinFlowResponse(session, message, data, true)
                }
                message is EIDMessage.ChangePin
            }
        // Failed ChangePin results never reach this point, because throwIfError throws for them
        // and resets state itself.
        session.matchedResponses.add(result)
        state = State.Initial
    }

    public suspend fun authFlow(
        tcTokenUrlProvider: TcTokenUrlProvider,
        acceptAccessRights: Set<EIDAccessRight>?,
        pin: String?,
        newPin: String?,
        can: String?,
        puk: String?,
        developerMode: Boolean = false,
    ): String = withSession { session ->
        // The resumable variant: an open PIN, CAN or PUK request is answered by the next call.
        authFlowSession(session, pin, newPin, can, puk, tcTokenUrlProvider, developerMode, acceptAccessRights)
    }

    /**
     * Access rights are compared as sets, so order and duplicates don't matter. A null
     * acceptAccessRights accepts any required set. For example, if required is {A,B} and effective
     * is {A}, SetAccessRights with an empty list is sent. The reply's effective set must then
     * equal {A,B}, or the workflow is cancelled and InvalidAccessRightsException is thrown.
     */
    internal suspend fun handleAccessRights(
        session: Session,
        response: EIDMessage.AccessRights,
        acceptAccessRights: Set<EIDAccessRight>?,
    ) {
        // Check access rights
        // If reference access rights provided check if the requested access rights are the same
        if (acceptAccessRights == null || response.chat.required.toSet() == acceptAccessRights) {
            // Compare effective with required access rights
            if (response.chat.effective.toSet() != response.chat.required.toSet()) {
                session.send(EIDCommand.SetAccessRights(emptyList()))
                val accessRights =
                    session.matchResponse { if (it is EIDMessage.AccessRights) it else null }
                if (accessRights.chat.effective.toSet() != response.chat.required.toSet()) {
                    resetState(session)
                    throw InvalidAccessRightsException(response)
                }
            }
        } else {
            resetState(session)
            throw InvalidAccessRightsException(response)
        }
        session.send(EIDCommand.Accept())
        state = State.AuthPinFlow(null)
    }

    /**
     * Each supplied value is sent at most once and cleared, so a repeated prompt means the card
     * rejected it. The had flags then tell a retry from a first request. For example, with can
     * "123456", the first EnterCan sends it, and a second EnterCan finds can null with hadCan true
     * and throws WrongCanException. Missing values throw without resetting state, so the workflow
     * stays open for the next call.
     */
    internal suspend fun handleAnyPinFlowResponse(
        session: Session,
        response: EIDMessage.AnyPinFlowResponse,
        data: PinFlowData,
        isChangePinFlow: Boolean,
    ) {
        // Handle response
        when (response) {
            is EIDMessage.EnterPin -> {
                // Check if we need to send a pin
                val pin = data.pin ?: throw PinRequiredException(response, isChangePinFlow)
                // EnterPin always throws PinRequiredException when no PIN is left, whether or not
                // one was given at first.
                data.pin = null
                session.send(EIDCommand.SetPin(pin))
            }
            is EIDMessage.EnterCan -> {
                // Check if we need to send a can
                val can =
                    data.can ?: throw if (data.hadCan) WrongCanException(response) else CanRequiredException(
                        response
                    )
                data.can = null
                session.send(EIDCommand.SetCan(can))
            }
            is EIDMessage.EnterPuk -> {
                // Check if we need to send a puk
                val puk =
                    data.puk ?: throw if (data.hadPuk) WrongPukException(response) else PinBlockedException(response)
                data.puk = null
                session.send(EIDCommand.SetPuk(puk))
            }
            is EIDMessage.EnterNewPin -> {
                // Set old pin to new pin
                val newPin = data.newPin ?: throw NewPinRequiredException(response)
                // The new PIN becomes the current PIN, so a later EnterPin prompt is answered with
                // it.
                session.send(EIDCommand.SetNewPin(newPin))
                data.newPin = null
                data.pin = newPin
            }
            is EIDMessage.InsertCard -> {
                // Wait for card
            }
            is EIDMessage.Reader -> {
                // Abort read on unknown card
                val card = response.card
                // A card reported with none of deactivated, inoperative or retryCounter set is
                // treated as unknown. A null card, meaning no card in the reader, is ignored.
                if (card != null
                    && card.deactivated == null
                    && card.inoperative == null
                    && card.retryCounter == null
                ) {
                    logDebug("handleAnyPinFlow reader unknown card")
                    resetState(session)
                    throw EIDUnknownCardException()
                }
            }
        }
    }

    internal suspend fun ensureAuthFlow(
        session: Session,
        anyAuth: Boolean,
        tcTokenUrlProvider: TcTokenUrlProvider,
        developerMode: Boolean,
    ) {
        // Skips setup when anyAuth is true and state is Auth or AuthPinFlow, or when anyAuth is
        // false and state is exactly Auth. Any other case cancels the open workflow and starts a
        // fresh one.
        if (!(anyAuth && state is State.AnyAuth || !anyAuth && state is State.Auth)) {
            // Cancel ongoing operation in case we're not in auth state
            resetState(session)
            // Run auth
            session.send(
                EIDCommand.RunAuth(
                    tcTokenUrl = tcTokenUrlProvider.getTcTokenUrl(),
                    developerMode = developerMode,
                    emitStatusUpdates = true,
                    messages = EIDScanMessages(
                        started = uiStringResolver.getString(stringsConfig.readyToScanText),
                        inProgress = uiStringResolver.getString(stringsConfig.scanIsInProgressText),
                        failed = uiStringResolver.getString(stringsConfig.scanFailedUnknownText),
                        succeeded = uiStringResolver.getString(stringsConfig.identificationWasSuccessfulText),
                    ),
                ),
            )
            // Any error reply before AccessRights throws here, and state keeps the value
            // resetState left.
            val accessRights = session.matchResponse { if (it is EIDMessage.AccessRights) it else null }
            state = State.Auth(accessRights)
        }
    }

    private suspend fun ensureChangePinFlow(session: Session) {
        // Unlike ensureAuthFlow, nothing is awaited after RunChangePin, because the prompts are
        // handled by the caller's message loop.
        if (state !is State.ChangePin) {
            // Cancel ongoing operation in case we're not in change pin state
            resetState(session)
            // Run change pin
            session.send(
                EIDCommand.RunChangePin(
                    emitStatusUpdates = true,
                    messages = EIDScanMessages(
                        started = uiStringResolver.getString(stringsConfig.readyToScanText),
                        inProgress = uiStringResolver.getString(stringsConfig.scanIsInProgressText),
                        failed = uiStringResolver.getString(stringsConfig.scanFailedUnknownText),
                        succeeded = uiStringResolver.getString(stringsConfig.pinChangeSuccessfulText),
                    )
                )
            )
            state = State.ChangePin(null)
        }
    }

    /**
     * Progress tracking is switched off and progress zeroed while the cancel runs. The finally
     * block turns tracking back on even if waiting for the cancel reply throws, but in that case
     * state is not reset.
     */
    private suspend fun resetState(session: Session) {
        trackProgress.value = false
        progress.value = 0
        try {
            logDebug("EIDOperations: Resetting state")

            // Cancel ongoing operation
            when (state) {
                is State.Auth, is State.AuthPinFlow -> {
                    session.send(EIDCommand.Cancel())
                    // throwOnError is false because the cancelled workflow's final Auth or
                    // ChangePin message may carry an error result, which here only confirms the
                    // cancel.
                    session.matchResponse(false) { if (it is EIDMessage.Auth) it else null }
                }
                is State.ChangePin -> {
                    session.send(EIDCommand.Cancel())
                    session.matchResponse(false) { if (it is EIDMessage.ChangePin) it else null }
                }
                State.Initial -> { /* Nothing to do */
                }
            }
            state = State.Initial
        } finally {
            trackProgress.value = true
        }
    }

    /**
     * Only the versionInfo of the matched Info reply is returned.
     */
    public suspend fun getInfo(): EIDVersionInfo = withSession { session ->
        session.send(EIDCommand.GetInfo())
        session.matchResponse { if (it is EIDMessage.Info) it else null }
    }.versionInfo

    public suspend fun getStatus(): EIDMessage.Status = withSession { session ->
        session.send(EIDCommand.GetStatus())
        session.matchResponse { if (it is EIDMessage.Status) it else null }
    }

    public suspend fun getApiLevel(): EIDMessage.ApiLevel = withSession { session ->
        session.send(EIDCommand.GetApiLevel())
        session.matchResponse { if (it is EIDMessage.ApiLevel) it else null }
    }

    public suspend fun setApiLevel(level: Int): EIDMessage.ApiLevel = withSession { session ->
        session.send(EIDCommand.SetApiLevel(level))
        session.matchResponse { if (it is EIDMessage.ApiLevel) it else null }
    }

    public suspend fun getReader(name: String): EIDMessage.Reader = withSession { session ->
        session.send(EIDCommand.GetReader(name))
        session.matchResponse { if (it is EIDMessage.Reader) it else null }
    }

    public suspend fun getReaderList(): EIDMessage.ReaderList = withSession { session ->
        session.send(EIDCommand.GetReaderList())
        session.matchResponse { if (it is EIDMessage.ReaderList) it else null }
    }

    /**
     * The command is recorded in the session before it is encoded and written to the connection.
     */
    public suspend fun <T : EIDCommand> Session.send(command: T) {
        logDebug("EIDOperations: Sending command $command")
        commands.add(command)
        connection.send(command.encode())
    }

    /**
     * The scope's launched collector would keep coroutineScope from returning, so it is cancelled
     * in finally once the block ends or throws.
     */
    public suspend fun <T> withSession(
        block: suspend (Session) -> T,
    ): T = coroutineScope {
        // Buffers every message received once the subscription is active
        val messages = Channel<EIDMessage>(Channel.UNLIMITED)
        val subscribed = CompletableDeferred<Unit>()
        val collector = launch {
            subscribeToMessages { subscribed.complete(Unit) }
                .collect { messages.send(it) }
        }
        // Waiting here makes sure the subscription is active before the block sends its first
        // command, so no reply can arrive unobserved.
        subscribed.await()
        try {
            block(Session(messages.receiveAsFlow()))
        } finally {
            collector.cancel()
        }
    }

    /**
     * Messages read before the match are consumed and dropped for the rest of the session. Only
     * the matching message is added to matchedResponses.
     */
    public suspend fun <T : Any> Session.matchResponse(
        throwOnError: Boolean = true,
        predicate: (EIDMessage) -> T?,
    ): T = messages.mapNotNull { message ->
        predicate(if (throwOnError) message.throwIfError() else message)
            ?.also { matchedResponses.add(message) }
    }.first()

    /**
     * The onSubscription action runs after the collector is registered on the shared flow.
     * withSession uses it to signal readiness.
     */
    private fun subscribeToMessages(onSubscription: suspend FlowCollector<EIDMessage>.() -> Unit): Flow<EIDMessage> =
        receivedMessages.onSubscription(onSubscription).onEach {
            logDebug("EIDOperations: Received message $it")
        }

    /**
     * Returns the receiver unchanged when it carries no error. Auth, ChangePin, BadState and
     * InternalError failures reset state to Initial. Errors on PIN, CAN, PUK, access-rights or
     * API-level messages throw without touching state.
     */
    internal fun EIDMessage.throwIfError(): EIDMessage = apply {
        when (this) {
            is EIDMessage.AccessRights -> {
                if (error != null) {
                    throw EIDException(error)
                }
            }
            is EIDMessage.ApiLevel -> {
                if (error != null) {
                    throw EIDException(error)
                }
            }
            is EIDMessage.ChangePin -> {
                if (reason == "User_Cancelled") {
                    state = State.Initial
                    throw BackNavigationException()
                } else if (reason != null || success == false) {
                    state = State.Initial
                    throw EIDException()
                }
            }
            is EIDMessage.Auth -> {
                if (result?.major == "http://www.bsi.bund.de/ecard/api/1.1/resultmajor#error") {
                    state = State.Initial
                    // With && binding tighter than ||, a user-cancellation minor code counts only
                    // when the reason is not in EIDRepositionFailureCodes. The reason
                    // "User_Cancelled" alone is enough.
                    if (result?.minor?.endsWith("#cancellationByUser") == true
                        && result?.reason !in EID.EIDRepositionFailureCodes
                        || result?.reason == "User_Cancelled"
                    ) {
                        throw BackNavigationException()
                    } else if (result?.reason == "Establish_Pace_Channel_Puk_Inoperative") {
                        throw SmartCardTerminatedException()
                    }
                    throw EIDException(result?.message)
                } else if (error != null) {
                    state = State.Initial
                    throw EIDException(error)
                }
            }
            is EIDMessage.BadState -> {
                state = State.Initial
                throw EIDBadStateException(error)
            }
            is EIDMessage.EnterCan -> {
                if (error != null) {
                    throw EIDCanException(error)
                }
            }
            is EIDMessage.EnterNewPin -> {
                if (error != null) {
                    throw EIDPinException(error)
                }
            }
            is EIDMessage.EnterPin -> {
                if (error != null) {
                    throw EIDPinException(error)
                }
            }
            is EIDMessage.EnterPuk -> {
                if (error != null) {
                    throw EIDPukException(error)
                }
            }
            is EIDMessage.InsertCard -> {
                if (error != null) {
                    throw RuntimeException(error)
                }
            }
            is EIDMessage.InternalError -> {
                // State is reset for every InternalError, but an exception is thrown only when
                // error is set.
                state = State.Initial
                if (error != null) {
                    throw EIDInternalErrorException(error)
                }
            }
            is EIDMessage.Invalid -> {
                // Invalid messages throw unconditionally, even when error is null.
                throw EIDInvalidException(error)
            }
            is EIDMessage.UnknownCommand -> {
                if (error != null) {
                    throw EIDUnknownCommandException(error)
                }
            }
            else -> {}
        }
    }

    /**
     * Lets callers reach the prompt behind any of the missing-or-wrong value exceptions below.
     */
    public interface InvalidNumberException {
        public val response: EIDMessage.AnyPinFlowResponse
    }

    public class InvalidAccessRightsException(public val accessRights: EIDMessage.AccessRights) : SmartCardException()
    public class LoginFailedException(public val accessRights: EIDMessage.Auth) : SmartCardException()

    /**
     * The retry counter falls back to 1 when the reader reports no card or no counter.
     */
    public class PinRequiredException(
        override val response: EIDMessage.EnterPin, public val isChangePinFlow: Boolean,
    ) : SmartCardWrongPinException(
        response.reader.card?.retryCounter ?: 1,
    ), InvalidNumberException

    public class CanRequiredException(override val response: EIDMessage.EnterCan) :
        SmartCardCanRequiredException(), InvalidNumberException

    public class WrongCanException(override val response: EIDMessage.EnterCan) : SmartCardWrongCanException(),
        InvalidNumberException

    public class PinBlockedException(
        override val response: EIDMessage.EnterPuk,
    ) : SmartCardPinBlockedException(), InvalidNumberException

    public class WrongPukException(override val response: EIDMessage.EnterPuk) : SmartCardWrongPukException(null),
        InvalidNumberException

    public class NewPinRequiredException(override val response: EIDMessage.EnterNewPin) : SmartCardException(),
        InvalidNumberException


    /**
     * The had flags are computed once, at construction, from the initial values. They stay true
     * after the handler clears the fields. copy() would recompute them from the current, possibly
     * cleared, values.
     */
    public data class PinFlowData(
        var pin: String?,
        var newPin: String?,
        var can: String?,
        var puk: String?,
    ) {

        val hadPin: Boolean = pin != null
        val hadNewPin: Boolean = newPin != null
        val hadCan: Boolean = can != null
        val hadPuk: Boolean = puk != null
    }

}

// Debug logging through Lumber, also printed to stdout when running unit tests
private fun logDebug(message: String) {
    // Logging is skipped entirely when Lumber is disabled. Under unit tests the message goes to
    // both stdout and Timber.
    if (Lumber.enabled) {
        if (detectedUnitTests) {
            println(message)
        }
        Timber.d(message)
    }
}
