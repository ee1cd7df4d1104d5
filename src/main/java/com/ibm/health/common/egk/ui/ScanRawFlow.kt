/*
 * Runs a card-reading block behind the scan screen and turns its outcome into navigation. While
 * the block runs, an async job copies the card's status into the screen state, and the job is
 * cancelled once the block returns or throws. On success the status is set and the finished screen
 * is shown. User cancellation, a revoked or terminated card, and other errors each lead to their
 * own screen or exception, while pass-through exceptions are rethrown unchanged.
 */
package com.ibm.health.common.egk.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.smartcard.SmartCardRevokedException
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.smartcard.SmartCardTerminatedException
import com.ibm.health.common.smartcard.SmartCardUserCancelledException
import com.ibm.health.common.smartcard.ui.SmartCardFlowType
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.awaitTriggerCloseAction
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.Platform
import com.ibm.health.common.utils.platform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun <T> BaseEgkScreenFlow<*>.scanRawFlow(
    scope: CoroutineScope,
    pinProcessingFlow: EgkPinProcessingFlow,
    block: suspend () -> T,
    flowType: SmartCardFlowType,
): T {
    // Mirrors the card's status into the screen state while the scan is running.
    val statusJob = scope.async {
        // The job is cancelled on both exits of the block below, so it stops writing state once
        // the scan ends.
        egk.status.collect { state.status.value = it }
    }
    val nav = navigator
    return nav.scan(pinProcessingFlow, stateRestorable.instance).show { val backNav: BackNav = this
        try {
            // The status mirroring stops as soon as the block has finished, also on failure.
            try {
                block()
            } catch (e: Throwable) {
                statusJob.cancel()
                throw e
            }.also {
                statusJob.cancel()
                state.status.value = SmartCardStatus.Success
                // This runs inside the outer try, so an exception from the finished screen lands
                // in the catches below.
                nav.finished(true, flowType).show()
            }
        } catch (e: BaseEgkPassThroughException) {
            // Caught first so these exceptions skip every status change and screen below.
            throw e
        } catch (e: SmartCardUserCancelledException) {
            // The status is reset to Started rather than Failure before navigating back.
            state.status.value = SmartCardStatus.Started
            // Navigates back from the scan screen.
            backNav()
            throw e
        } catch (e: SmartCardRevokedException) {
            nav.cardRevoked().show()
            // A close action leads to back navigation; otherwise the whole screen flow is exited.
            if (awaitTriggerCloseAction()) {
                throw BackNavigationException()
            }
            throw ExitScreenFlowException()
        } catch (e: SmartCardTerminatedException) {
            nav.pukBlocked().show()
            if (awaitTriggerCloseAction()) {
                throw BackNavigationException()
            }
            throw ExitScreenFlowException()
        } catch (e: Throwable) {
            state.status.value = SmartCardStatus.Failure
            // Fatal errors are rethrown with the status already at Failure, without showing the
            // unsuccessful finished screen.
            if (e.isFatal()) {
                throw e
            }
            nav.finished(false, flowType).show()
            throw e
        }
    }
}
