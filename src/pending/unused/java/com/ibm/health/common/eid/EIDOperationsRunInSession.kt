package com.ibm.health.common.eid

import com.ensody.reactivestate.MutableFlow
import com.ibm.health.common.smartcard.SmartCardStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Run [block] in a session and listen for messages during [block] execution.
 *
 * @param block Main logic to run with a [Session] instance.
 */
internal suspend fun <T : Any> EIDOperations.withSession(
    block: suspend EIDOperations.Session.() -> T,
): T = coroutineScope {
    // Create a message flow (buffering up to 100 messages) that the session reads from.
    val messageFlow = MutableFlow<EIDMessage>(100)
    val session: EIDOperations.Session = EIDOperations.Session(messageFlow)

    // Be able to await until the collector job is running and receiving messages.
    val subscription: CompletableDeferred<Unit> = CompletableDeferred()

    // Start a message collector which forwards all received messages into the session flow.
    // Once the subscription is set up, the [subscription] deferred will be completed.
    val collectJob: Deferred<Unit> = async {
        subscribeToMessages {
            subscription.complete(Unit)
        }.collect {
            messageFlow.emit(it)
        }
    }

    // Wait until subscription is ready.
    subscription.await()

    var result: T
    // No retry limit: this loops for as long as each failure happens while the card status is
    // RepositionCard.
    while (true) {
        try {
            // Every attempt reuses the same session and message flow.
            result = block(session)
            break
        } catch (error: EIDException) {
            // Re-try the block() function as long as the card needs to be repositioned.
            if (smartCardStatus.value != SmartCardStatus.RepositionCard) {
                throw error
            }
        }
    }

    // Stop the collect job after processing the terminating result.
    collectJob.cancel()
    // If block throws, the exception leaves coroutineScope, which cancels collectJob as its child,
    // so the collector never outlives this call.
    result
}
