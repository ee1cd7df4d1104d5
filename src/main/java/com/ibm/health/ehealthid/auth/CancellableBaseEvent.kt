/*
 * Cancels the wrapped handler and swallows only the IllegalStateException whose message says a
 * result was already received; an exception with a null message, or any other exception,
 * propagates to the caller.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.CancelableHandler

open class CancellableBaseEvent(private val handler: CancelableHandler) : CancelableEvent {
    override fun cancel() {
        try {
            handler.cancel()
        } catch (e: IllegalStateException) {
            // ignore only the case where the handler was already completed
            val msg = e.message ?: throw e
            when {
                msg.contains("The handler already received a previous result.") -> { }
                else -> throw e
            }
        }
    }
}
