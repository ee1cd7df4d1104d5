package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.TcTokenUrlProvider
import com.ibm.health.common.logging.Lumber
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import timber.log.Timber

/**
 * Waits for the loading to finish, then runs [block] on the connection and logs its result
 */
internal fun withConnectionLoader(
    loadingDone: CompletableDeferred<Unit>,
    loading: Deferred<*>,
    block: suspend EIDOperations.(tcTokenUrlProvider: TcTokenUrlProvider) -> Any?,
    flow: DefaultEIDFlow,
    spec: LoginSpec,
): suspend (EIDOperations) -> Any? = { operations ->
    loadingDone.complete(Unit)
    loading.join()

    val tcTokenUrlProvider = flow.DefaultTcTokenUrlProvider(spec)
    val result = operations.block(tcTokenUrlProvider)
    if (Lumber.enabled) {
        // The result is turned into a string only when logging is enabled.
        val message = "EIDFlow.withConnection got result: $result"
        // Unit tests have no Android log, so the message is also printed
        if (detectedUnitTests) {
            println(message)
        }
        // The null cast selects the Timber overload that takes a leading Throwable.
        Timber.d(null as Throwable?, message)
    }
    result
}
