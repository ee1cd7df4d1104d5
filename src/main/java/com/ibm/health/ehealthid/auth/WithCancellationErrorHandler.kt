/*
 * On failure, cancels the event that recordCurrentEvent last stored, if any; normal completion
 * cancels nothing.
 */
package com.ibm.health.ehealthid.auth

import kotlin.jvm.internal.Ref

internal fun cancelCurrentEventOnError(cause: Throwable?, currentEvent: Ref.ObjectRef<CancelableEvent?>) {
    if (cause != null) {
        currentEvent.element?.cancel()
    }
}
