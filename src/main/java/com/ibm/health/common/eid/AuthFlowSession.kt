/*
 * Runs one eID authentication over a session and returns the URL from the final Auth message. It
 * starts the flow if needed, then reads AuthFlowResponse messages, answering access-rights and
 * PIN/CAN/PUK prompts, until an Auth message arrives. The shared state property records the
 * message being handled, so a later call resumes it instead of reading a new one. On exit, the
 * finally block interrupts any prompt still open.
 */
package com.ibm.health.common.eid

import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.eid.EIDMessage.AccessRights
import com.ibm.health.common.eid.EIDMessage.AnyPinFlowResponse
import com.ibm.health.common.eid.EIDMessage.Auth
import com.ibm.health.common.eid.EIDMessage.AuthFlowResponse
import com.ibm.health.common.eid.EIDMessage.EnterCan
import com.ibm.health.common.eid.EIDMessage.EnterNewPin
import com.ibm.health.common.eid.EIDMessage.EnterPin
import com.ibm.health.common.eid.EIDMessage.EnterPuk
import com.ibm.health.common.eid.EIDMessage.InsertCard
import com.ibm.health.common.eid.EIDMessage.Reader
import com.ibm.health.common.eid.EIDOperations.LoginFailedException
import com.ibm.health.common.eid.EIDOperations.PinFlowData
import com.ibm.health.common.eid.EIDOperations.State
import com.ibm.health.common.logging.Lumber
import timber.log.Timber

@Suppress("NestedBlockDepth")
internal suspend fun EIDOperations.authFlowSession(
    session: EIDOperations.Session,
    pin: String?,
    newPin: String?,
    can: String?,
    puk: String?,
    tcTokenUrlProvider: TcTokenUrlProvider,
    developerMode: Boolean,
    acceptAccessRights: Set<EIDAccessRight>?,
): String {
    logDebug("EIDOperations: Starting authFlow")

    // Holds the secrets used by handleAnyPinFlowResponse for each PIN, CAN or PUK prompt in the
    // loop.
    val data = PinFlowData(pin, newPin, can, puk)

    // make sure the auth flow is started
    ensureAuthFlow(session, true, tcTokenUrlProvider, developerMode)

    // waiting for enterPin, access rights, or Auth
    when (val currentState = state) {
        is State.Auth -> handleAccessRights(session, currentState.accessRights, acceptAccessRights)
        else -> {} // no-op
    }

    try {
        var message: AuthFlowResponse
        while (true) {
            val pinFlowState = state as? State.AuthPinFlow
            // A message left in AuthPinFlow by an earlier run that stopped mid-handling is
            // replayed before any new message is read.
            message = pinFlowState?.lastMessage?.let {
                logDebug("EIDOperations: Restoring previous response $it")
                it
            } ?: session.matchResponse {
                it as? AuthFlowResponse
            }.also {
                // The message is stored before it is handled, so it is still in state if a handler
                // throws.
                state = State.AuthPinFlow(it)
            }

            val isFinished = when (message) {
                is Auth -> true

                is AccessRights -> {
                    handleAccessRights(session, message, acceptAccessRights)
                    false
                }

                is AnyPinFlowResponse -> {
                    handleAnyPinFlowResponse(session, message, data, false)
                    false
                }
            }

            // Only an Auth message ends the loop.
            if (isFinished) {
                break
            }

            // finished sending pin, can or access rights
            // we get Auth or a new message
            state = State.AuthPinFlow(null)
        }

        // The cast cannot fail, because the loop breaks only on Auth.
        val auth = message as Auth
        // An error, or a missing result or URL, fails the login, and state keeps the Auth message.
        if (auth.error != null || auth.result == null || auth.url == null) {
            throw LoginFailedException(auth)
        }
        // Reset so the finally block sends nothing after a successful login.
        state = State.Initial
        return auth.url
    } finally {
        // interrupt a pending PIN/CAN/PUK request that was left open
        when ((state as? State.AuthPinFlow)?.lastMessage) {
            is EnterPin, is EnterCan, is EnterNewPin, is EnterPuk -> {
                // Reached when handling a prompt threw or was cancelled; the Interrupt is queued
                // in session.commands and sent to the card.
                val command = EIDCommand.Interrupt()
                logDebug("EIDOperations: Sending command $command")
                session.commands.add(command)
                connection.send(command.encode())
            }

            is Reader, is AccessRights, is InsertCard, is Auth, null -> {}
        }
    }
}

private fun logDebug(message: String) {
    // Nothing is logged unless Lumber is enabled; under unit tests the message also goes to
    // stdout.
    if (Lumber.enabled) {
        if (detectedUnitTests) {
            println(listOfNotNull(message, null).joinToString("\n"))
        }
        Timber.d(null as Throwable?, message)
    }
}
