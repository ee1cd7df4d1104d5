/*
 * Runs the shared auth flow with its third argument set to true, inside a traced transaction, and
 * returns its String result. A TimeoutException from that flow is rethrown as
 * DeeplinkFlowTimeoutException, so callers see a deeplink-specific timeout.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.monitoring.traceTransaction
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.errors.DeeplinkFlowTimeoutException
import com.ibm.health.ehealthid.core.errors.TimeoutException

/**
 * [EHealthIdDeeplinkAuthFlow]s standard implementation
 */
internal class DefaultEHealthIdDeeplinkAuthFlow(private val authFlow: EHealthIdAuthFlow) :
    EHealthIdDeeplinkAuthFlow {

    override suspend fun start(parProvider: ParProvider, isClosable: Boolean): String {
        return try {
            traceTransaction("EHealthIdDeeplinkAuthFlow", "start") {
                authFlow.start(
                    parProvider,
                    isClosable,
                    true
                )
            }
        } catch (e: TimeoutException) {
            // The original exception is wrapped so its details stay available.
            throw DeeplinkFlowTimeoutException(e)
        }
    }
}
