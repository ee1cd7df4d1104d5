/*
 * Polls the auth repository for the result of an identity check at the identity provider while a
 * running screen is shown. Each pending status becomes an IdentificationTimeoutExceeded, so retry
 * polls again after a fixed pause. Only that exception and unreachable-network errors are retried,
 * up to the attempt limit. If polling ends still pending, a canceled screen is shown until the
 * coroutine is cancelled. After a step-up, a close action can exit the whole screen flow.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.http.util.isNotReachable
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.FixedDelayRetryStrategy
import com.ibm.health.common.utils.MaxRetries
import com.ibm.health.common.utils.retry
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.CheckIdentification
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository

import io.ktor.http.Url

import kotlinx.coroutines.awaitCancellation
import kotlin.time.Duration.Companion.seconds

class DefaultIdentificationCheckFlow(
    private val savedState: EHealthIdFlowSavedState,
    private val authRepo: EHealthIdAuthRepository,
    private val navigator: IdentificationCheckNavigator,
    private val pollingIntervalInMillis: Long = 2.seconds.inWholeMilliseconds,
    private val pollingAttempts: Int = 30,
    private val closeAction: SideAction<Unit>,
) : IdentificationCheckFlow {
    override suspend fun <T : Action> checkIdentity(
        idpUrl: Url,
        flowVariant: EHealthIdAuthFlowVariant<T>,
    ): T =
        if (savedState.didStepUp) {
            // The close action runs this block, which throws ExitScreenFlowException to leave the
            // flow rather than return a result.
            closeAction.withSideAction({
                throw ExitScreenFlowException()
            }) {
                identityCheck(idpUrl, flowVariant)
            }
        } else {
            identityCheck(idpUrl, flowVariant)
        }

    private suspend fun <T : Action> identityCheck(
        idpUrl: Url,
        flowVariant: EHealthIdAuthFlowVariant<T>,
    ): T {
        return navigator
            .identificationRunning(savedState.didStepUp)
            .showWhile {
                try {
                    retry(
                        object : MaxRetries(pollingAttempts) {
                            override suspend fun shouldRetry(e: Throwable) =
                                if (
                                    e.isNotReachable ||
                                        e is IdentificationTimeoutExceeded
                                ) {
                                    super.shouldRetry(e)
                                } else {
                                    // Any other error stops polling at once and propagates out of
                                    // showWhile to the caller.
                                    false
                                }
                        },
                        FixedDelayRetryStrategy(pollingIntervalInMillis),
                    ) {
                        val next = authRepo.getIdentificationStatus(idpUrl, flowVariant.mapper)
                        // Identification still pending: fail this attempt so it gets polled again
                        if (next is CheckIdentification) {
                            throw IdentificationTimeoutExceeded()
                        }
                        next
                    }
                } catch (e: IdentificationTimeoutExceeded) {
                    // Reached when a pending status outlasts the retries. awaitCancellation never
                    // returns, so this screen stays until the caller's scope is cancelled.
                    navigator.identificationCanceled(savedState.didStepUp).showWhile { awaitCancellation() }
                }
            }
    }
}
