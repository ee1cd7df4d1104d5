/*
 * Runs a caller's block against an EIDOperations object over a raw EID service connection, while
 * two background coroutines track the device and the card. One coroutine watches the NFC readiness
 * flow and fails the whole operation when the device reports not ready. The other decodes each
 * incoming JSON message, updates the shared progress, smartCardStatus, status and reader flows,
 * and then rebroadcasts the message. Both coroutines start before the block and are cancelled
 * after it returns, and progress is reset to 0 for each connection.
 */
package com.ibm.health.common.eid

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.utils.UiStringResolver
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Manages an EID service connection and runs operations on it.
 */
class EID(
    private val eIDService: EIDService,
    internal val uiStringResolver: UiStringResolver,
    internal val stringsConfig: EIDStringsConfig,
    internal val smartCardStatus: MutableStateFlow<SmartCardStatus>
) {
    /**
     * Progress of the current operation, based on the [EIDMessage.Status.progress] value
     * of the latest Status message.
     */
    val progress: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Runs [block] with an active connection.
     *
     * To call any operations, use the provided [EIDOperations] instance.
     */
    suspend fun <T> withConnection(
        block: suspend EIDOperations.() -> T
    ): T {
        return eIDService.withConnection { rawConnection ->
            val status = MutableStateFlow<EIDMessage.Status?>(null)
            val reader = MutableStateFlow<EIDReader?>(null)
            // No replay or buffer is configured, so a message emitted while nothing collects this
            // flow is dropped rather than queued for later subscribers.
            val receivedMessages = MutableSharedFlow<EIDMessage>()
            // Shared with EIDOperations; while it is false, neither coroutine writes to progress,
            // though card status changes still apply.
            val trackProgress = MutableStateFlow(true)

            coroutineScope {
                val deviceReadyJob = async {
                    rawConnection.nfcTriggered.collect { ready: Boolean ->
                        if (!ready) {
                            // Throwing inside async cancels the enclosing coroutineScope,
                            // including the block and the sibling job, and withConnection rethrows
                            // EIDDeviceNotSupported.
                            throw EIDDeviceNotSupported()
                        }

                        // Only a readiness signal that arrives before any real progress moves the
                        // indicator, for example from 0 to 15; later signals leave a Status-driven
                        // value alone.
                        if (trackProgress.value && progress.value == 0) {
                            // The device is ready, emit a fake progress indicator and
                            // set the UI status to Communicating if progress is not yet updated
                            progress.value = cardDetectedFakeProgress
                            smartCardStatus.value = SmartCardStatus.Communicating
                        }
                    }
                }

                // Decode all raw messages from the connection, update the state and forward them to `receivedMessages`
                val retrieveMessagesJob = async {
                    // Separates the first InsertCard, which means waiting for a card, from any
                    // later one, which means the card was lost mid-operation.
                    var passedWaitingForCard = false

                    rawConnection.receivedMessages.collect { json ->
                        try {
                            val message = EIDMessage.decode(json)

                            if (message is EIDMessage.InsertCard) {
                                progress.value = 0

                                if (passedWaitingForCard) {
                                    smartCardStatus.value = SmartCardStatus.RepositionCard
                                } else {
                                    smartCardStatus.value = SmartCardStatus.WaitingForCard
                                    passedWaitingForCard = true
                                }
                            }

                            // takeIf yields null unless the Auth result reason or ChangePin reason
                            // is exactly one of the listed codes, so any other failure leaves the
                            // card status unchanged.
                            if ((message as? EIDMessage.Auth)
                                    ?.result?.reason
                                    ?.takeIf(EIDRepositionFailureCodes::contains) != null
                                || (message as? EIDMessage.ChangePin)
                                    ?.reason?.takeIf(EIDRepositionFailureCodes::contains) != null
                            ) {
                                smartCardStatus.value = SmartCardStatus.RepositionCard
                            }

                            // Automatically store the latest message so that we can run operations
                            // and read results as messages arrive asynchronously
                            if (message is EIDMessage.Status) {
                                status.value = message

                                // In the RepositionCard state, a progress of 5 is shown as 5 and
                                // the status stays. Otherwise progress is floored at 15, so 8
                                // becomes 15 and 40 stays 40, both with Communicating, while 100
                                // gives Success.
                                status.value?.progress
                                    ?.takeIf { trackProgress.value }
                                    ?.let { progressValue ->
                                        if (smartCardStatus.value == SmartCardStatus.RepositionCard
                                            && progressValue < cardDetectedFakeProgress
                                        ) {
                                            progress.value = progressValue
                                        } else {
                                            progress.value = maxOf(cardDetectedFakeProgress, progressValue)
                                            if (progress.value == 100) {
                                                smartCardStatus.value = SmartCardStatus.Success
                                            } else {
                                                smartCardStatus.value = SmartCardStatus.Communicating
                                            }
                                        }
                                    }
                            } else if (message is EIDMessage.Reader) {
                                reader.value = message.toReader()
                            }

                            // Emitted only after status and reader are updated, so a subscriber
                            // reacting to the message already sees the matching state.
                            receivedMessages.emit(message)
                        } catch (e: Throwable) {
                            // A non-fatal failure is logged and only this message is skipped;
                            // collection of later messages continues.
                            if (e.isFatal()) {
                                // Don't intercept fatal errors
                                throw e
                            }
                            Lumber.e(e) {
                                "Couldn't decode received message: $json"
                            }
                        }
                    }
                }

                // Clears any value left by a previous connection, since progress belongs to EID
                // and outlives each connection.
                progress.value = 0

                val operations = EIDOperations(
                    rawConnection,
                    receivedMessages,
                    progress,
                    trackProgress,
                    status,
                    reader,
                    uiStringResolver,
                    stringsConfig,
                    smartCardStatus
                )

                // If the block throws, coroutineScope cancels both background jobs before the
                // exception propagates.
                val result: T = block.invoke(operations)

                // coroutineScope waits for all its children, so without these cancellations the
                // open-ended collectors would keep the call from returning.
                deviceReadyJob.cancel()
                retrieveMessagesJob.cancel()

                result
            }
        }
    }

    companion object {
        /**
         * Reasons are matched by exact string equality against these codes.
         */
        val EIDRepositionFailureCodes = listOf(
            "Card_Removed",
            "Connect_Card_Connection_Failed",
            "Maintain_Card_Connection_Pace_Unrecoverable",
            "Did_Authenticate_Eac1_Card_Command_Failed",
            "Did_Authenticate_Eac2_Card_Command_Failed",
            "Transmit_Card_Command_Failed",
            "Change_Pin_Unexpected_Transmit_Status",
            "Change_Pin_Unrecoverable"
        )

        /**
         * Minimum progress shown once a card or device is detected, on the scale where 100 sets
         * Success.
         */
        private const val cardDetectedFakeProgress = 15
    }
}
